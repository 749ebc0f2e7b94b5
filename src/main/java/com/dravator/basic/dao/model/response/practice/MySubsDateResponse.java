/*
 * A BaseResponse subclass with no fields. Its parceling writes and reads only the superclass data,
 * through the paired constructor and writeToParcel.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsDateResponse extends BaseResponse {

    public MySubsDateResponse() {
    }

    protected MySubsDateResponse(Parcel in) {
        // Any new field must be read here after super(in), at the same position where
        // writeToParcel writes it.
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

    public static final Parcelable.Creator<MySubsDateResponse> CREATOR = new Parcelable.Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel source) {
            return new MySubsDateResponse(source);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
