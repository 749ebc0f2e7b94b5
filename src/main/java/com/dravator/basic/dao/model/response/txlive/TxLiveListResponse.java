/*
 * A response type with no fields of its own. It forwards parcelling to BaseResponse and supplies a
 * CREATOR, so an unparcelled object comes back as a TxLiveListResponse.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse {

    public TxLiveListResponse() {
    }

    /**
     * This reads back only the base class's state. Keep it in step with writeToParcel if fields
     * are added.
     */
    protected TxLiveListResponse(Parcel in) {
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

    public static final Parcelable.Creator<TxLiveListResponse> CREATOR = new Parcelable.Creator<TxLiveListResponse>() {
        @Override
        public TxLiveListResponse createFromParcel(Parcel source) {
            return new TxLiveListResponse(source);
        }

        @Override
        public TxLiveListResponse[] newArray(int size) {
            return new TxLiveListResponse[size];
        }
    };
}
