/*
 * Adds no data to BaseResponse. Its parcelling only calls the base class, and its CREATOR keeps
 * the UserImInfoResponse type when an instance is rebuilt from a Parcel.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UserImInfoResponse extends BaseResponse {

    public UserImInfoResponse() {
    }

    protected UserImInfoResponse(Parcel in) {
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
     * The platform looks this field up under this exact name on this class. newArray yields an
     * array of nulls.
     */
    public static final Parcelable.Creator<UserImInfoResponse> CREATOR = new Parcelable.Creator<UserImInfoResponse>() {
        @Override
        public UserImInfoResponse createFromParcel(Parcel source) {
            return new UserImInfoResponse(source);
        }

        @Override
        public UserImInfoResponse[] newArray(int size) {
            return new UserImInfoResponse[size];
        }
    };
}
