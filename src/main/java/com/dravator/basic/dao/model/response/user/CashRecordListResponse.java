package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CashRecordListResponse extends BaseResponse {

    public CashRecordListResponse() {
    }

    protected CashRecordListResponse(Parcel in) {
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

    public static final Parcelable.Creator<CashRecordListResponse> CREATOR = new Parcelable.Creator<CashRecordListResponse>() {
        @Override
        public CashRecordListResponse createFromParcel(Parcel source) {
            return new CashRecordListResponse(source);
        }

        @Override
        public CashRecordListResponse[] newArray(int size) {
            return new CashRecordListResponse[size];
        }
    };
}
