/*
 * Adds no state to BaseResponse. Its Parcelable methods delegate to the superclass and CREATOR
 * rebuilds instances, so the base class sets the whole format.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationInfoResponse extends BaseResponse {

    public StationInfoResponse() {
    }

    protected StationInfoResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here needs a matching read after super(in) in the constructor, in the same
        // order.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<StationInfoResponse> CREATOR = new Parcelable.Creator<StationInfoResponse>() {
        @Override
        public StationInfoResponse createFromParcel(Parcel source) {
            return new StationInfoResponse(source);
        }

        @Override
        public StationInfoResponse[] newArray(int size) {
            return new StationInfoResponse[size];
        }
    };
}
