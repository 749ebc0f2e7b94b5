/*
 * Parcelable response that adds nothing to BaseResponse. Its CREATOR rebuilds a parceled instance
 * as CheckRegisterResponse, so the concrete type survives a parcel round trip.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {

    public CheckRegisterResponse() {
    }

    /**
     * All parceled data belongs to the base class, which super consumes. Any field added to this
     * class must be read here and written in writeToParcel at the same point in the order.
     */
    protected CheckRegisterResponse(Parcel in) {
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

    public static final Parcelable.Creator<CheckRegisterResponse> CREATOR = new Parcelable.Creator<CheckRegisterResponse>() {
        @Override
        public CheckRegisterResponse createFromParcel(Parcel source) {
            return new CheckRegisterResponse(source);
        }

        @Override
        public CheckRegisterResponse[] newArray(int size) {
            return new CheckRegisterResponse[size];
        }
    };
}
