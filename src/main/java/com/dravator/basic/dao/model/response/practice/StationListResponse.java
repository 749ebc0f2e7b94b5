/*
 * Carries no list or other field of its own. Parceling forwards to BaseResponse in both
 * directions, and the CREATOR produces instances and arrays of this type.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationListResponse extends BaseResponse {

    public StationListResponse() {
    }

    protected StationListResponse(Parcel in) {
        // Reads only the base fields, which is exactly what writeToParcel produced.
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

    public static final Parcelable.Creator<StationListResponse> CREATOR = new Parcelable.Creator<StationListResponse>() {
        @Override
        public StationListResponse createFromParcel(Parcel source) {
            return new StationListResponse(source);
        }

        @Override
        public StationListResponse[] newArray(int size) {
            return new StationListResponse[size];
        }
    };
}
