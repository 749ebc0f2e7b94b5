/*
 * Holds no list or any other field of its own. It adds nothing to BaseResponse, and its Parcel
 * methods simply forward to the superclass.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BaseListResponse extends BaseResponse {

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        // Only the base fields are read, because a parcel written by this class holds nothing
        // further to consume.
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

    public static final Parcelable.Creator<BaseListResponse> CREATOR = new Parcelable.Creator<BaseListResponse>() {
        @Override
        public BaseListResponse createFromParcel(Parcel source) {
            return new BaseListResponse(source);
        }

        @Override
        public BaseListResponse[] newArray(int size) {
            return new BaseListResponse[size];
        }
    };
}
