/*
 * Response type with no fields of its own: parcelling reads and writes only the BaseResponse part,
 * through the superclass constructor and writeToParcel, and CREATOR rebuilds it from a Parcel.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ALImputFileInfoResponse extends BaseResponse {

    public ALImputFileInfoResponse() {
    }

    protected ALImputFileInfoResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Parcel finds this public static field by the name CREATOR; without it the type could not be
     * rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ALImputFileInfoResponse> CREATOR = new Parcelable.Creator<ALImputFileInfoResponse>() {
        @Override
        public ALImputFileInfoResponse createFromParcel(Parcel source) {
            return new ALImputFileInfoResponse(source);
        }

        @Override
        public ALImputFileInfoResponse[] newArray(int size) {
            return new ALImputFileInfoResponse[size];
        }
    };
}
