/*
 * Adds nothing to BaseResponse; it exists as its own type with a CREATOR, so a parcel holding only
 * the parent's fields can be rebuilt as a PraisedCollectedResponse rather than as the parent.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PraisedCollectedResponse extends BaseResponse {

    public PraisedCollectedResponse() {
    }

    /**
     * Reads only what the parent wrote, because writeToParcel puts nothing after
     * super.writeToParcel.
     */
    protected PraisedCollectedResponse(Parcel in) {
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

    public static final Parcelable.Creator<PraisedCollectedResponse> CREATOR = new Parcelable.Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel source) {
            return new PraisedCollectedResponse(source);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
