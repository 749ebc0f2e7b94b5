package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaIndexListResponse extends BaseResponse {

    public GetQaIndexListResponse() {
    }

    protected GetQaIndexListResponse(Parcel in) {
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

    public static final Parcelable.Creator<GetQaIndexListResponse> CREATOR = new Parcelable.Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel source) {
            return new GetQaIndexListResponse(source);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };
}
