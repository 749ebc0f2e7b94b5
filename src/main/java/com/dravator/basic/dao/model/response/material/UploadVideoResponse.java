/*
 * Adds no fields to BaseResponse2 and stands as its own Parcelable response type, passing all
 * parcelling to the superclass.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse2;

public class UploadVideoResponse extends BaseResponse2 {

    public UploadVideoResponse() {
    }

    protected UploadVideoResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Pairs with the protected constructor so a Parcel yields this subclass rather than a bare
     * BaseResponse2.
     */
    public static final Parcelable.Creator<UploadVideoResponse> CREATOR = new Parcelable.Creator<UploadVideoResponse>() {
        @Override
        public UploadVideoResponse createFromParcel(Parcel source) {
            return new UploadVideoResponse(source);
        }

        @Override
        public UploadVideoResponse[] newArray(int size) {
            return new UploadVideoResponse[size];
        }
    };
}
