/*
 * Adds no fields to the response base; parcelling writes and reads only the base fields, and
 * CREATOR rebuilds an instance of this subclass.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ServiceNoChildResult extends BaseResponse {

    public ServiceNoChildResult() {
    }

    /**
     * A field added later must be read here after super(in), at the position where writeToParcel
     * writes it.
     */
    protected ServiceNoChildResult(Parcel in) {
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

    public static final Parcelable.Creator<ServiceNoChildResult> CREATOR = new Parcelable.Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel source) {
            return new ServiceNoChildResult(source);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
