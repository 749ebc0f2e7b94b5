/*
 * Adds no fields of its own to BaseResponse, so its Parcel form is just what the base class
 * writes; it gives this reply its own type and CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {

    public ALImAddrResponse() {
    }

    protected ALImAddrResponse(Parcel in) {
        // Reads only the base class state, which mirrors writeToParcel, since nothing is written
        // after the base class.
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

    public static final Parcelable.Creator<ALImAddrResponse> CREATOR = new Parcelable.Creator<ALImAddrResponse>() {
        @Override
        public ALImAddrResponse createFromParcel(Parcel source) {
            return new ALImAddrResponse(source);
        }

        @Override
        public ALImAddrResponse[] newArray(int size) {
            return new ALImAddrResponse[size];
        }
    };
}
