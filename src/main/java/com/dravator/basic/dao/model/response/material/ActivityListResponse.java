package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse2;

public class ActivityListResponse extends BaseResponse2 {

    public ActivityListResponse() {
    }

    protected ActivityListResponse(Parcel in) {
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

    public static final Parcelable.Creator<ActivityListResponse> CREATOR = new Parcelable.Creator<ActivityListResponse>() {
        @Override
        public ActivityListResponse createFromParcel(Parcel source) {
            return new ActivityListResponse(source);
        }

        @Override
        public ActivityListResponse[] newArray(int size) {
            return new ActivityListResponse[size];
        }
    };
}
