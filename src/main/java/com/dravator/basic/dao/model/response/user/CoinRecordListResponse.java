package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CoinRecordListResponse extends BaseResponse {

    public CoinRecordListResponse() {
    }

    protected CoinRecordListResponse(Parcel in) {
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

    public static final Parcelable.Creator<CoinRecordListResponse> CREATOR = new Parcelable.Creator<CoinRecordListResponse>() {
        @Override
        public CoinRecordListResponse createFromParcel(Parcel source) {
            return new CoinRecordListResponse(source);
        }

        @Override
        public CoinRecordListResponse[] newArray(int size) {
            return new CoinRecordListResponse[size];
        }
    };
}
