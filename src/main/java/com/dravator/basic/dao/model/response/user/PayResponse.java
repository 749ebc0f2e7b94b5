/*
 * Adds no fields to BaseResponse; its parcel methods only pass the base fields through, and
 * CREATOR lets a Parcel be restored as a concrete PayResponse.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PayResponse extends BaseResponse {

    public PayResponse() {
    }

    /**
     * Reads only what BaseResponse wrote, so the Parcel holds nothing beyond the base fields.
     */
    protected PayResponse(Parcel in) {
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

    public static final Parcelable.Creator<PayResponse> CREATOR = new Parcelable.Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel source) {
            return new PayResponse(source);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
