package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IntegralDetailResponse extends BaseResponse {

    public IntegralDetailResponse() {
    }

    protected IntegralDetailResponse(Parcel in) {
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

    public static final Parcelable.Creator<IntegralDetailResponse> CREATOR = new Parcelable.Creator<IntegralDetailResponse>() {
        @Override
        public IntegralDetailResponse createFromParcel(Parcel source) {
            return new IntegralDetailResponse(source);
        }

        @Override
        public IntegralDetailResponse[] newArray(int size) {
            return new IntegralDetailResponse[size];
        }
    };
}
