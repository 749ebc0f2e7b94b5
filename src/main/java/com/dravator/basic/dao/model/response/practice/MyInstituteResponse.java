/*
 * Extends BaseResponse with nothing more. The Parcel round trip belongs to the superclass alone,
 * since both the constructor and writeToParcel stop after the super call.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyInstituteResponse extends BaseResponse {

    public MyInstituteResponse() {
    }

    protected MyInstituteResponse(Parcel in) {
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

    /**
     * Android needs this public static field to recreate the class from a Parcel. Without it,
     * unparcelling this type fails.
     */
    public static final Parcelable.Creator<MyInstituteResponse> CREATOR = new Parcelable.Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel source) {
            return new MyInstituteResponse(source);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
