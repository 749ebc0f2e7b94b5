/*
 * Adds no fields to BaseResponse2; it gives a distinct Parcelable type for one kind of reply, with
 * parcel reading and writing left wholly to the superclass.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse2;

public class UploadVideoCallbackResponse extends BaseResponse2 {

    public UploadVideoCallbackResponse() {
    }

    /**
     * Must read exactly what writeToParcel below writes, which is the superclass state alone.
     */
    protected UploadVideoCallbackResponse(Parcel in) {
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
     * Needed by Android to recreate this type from a Parcel.
     */
    public static final Parcelable.Creator<UploadVideoCallbackResponse> CREATOR = new Parcelable.Creator<UploadVideoCallbackResponse>() {
        @Override
        public UploadVideoCallbackResponse createFromParcel(Parcel source) {
            return new UploadVideoCallbackResponse(source);
        }

        @Override
        public UploadVideoCallbackResponse[] newArray(int size) {
            return new UploadVideoCallbackResponse[size];
        }
    };
}
