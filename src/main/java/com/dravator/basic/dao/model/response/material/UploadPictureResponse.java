/*
 * Answers a picture upload: a BaseResponse2 with a url string, made Parcelable by handing both
 * directions of parcelling to the superclass.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse2;

public class UploadPictureResponse extends BaseResponse2 {

    // Where the uploaded picture is served.
    private String url;

    /**
     * No setter is declared, so the url reads null unless something assigns the field directly.
     */
    public String getUrl() {
        return url;
    }

    public UploadPictureResponse() {
    }

    protected UploadPictureResponse(Parcel in) {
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
     * Rebuilds instances through the protected Parcel constructor, which reads what
     * super.writeToParcel wrote.
     */
    public static final Parcelable.Creator<UploadPictureResponse> CREATOR = new Parcelable.Creator<UploadPictureResponse>() {
        @Override
        public UploadPictureResponse createFromParcel(Parcel source) {
            return new UploadPictureResponse(source);
        }

        @Override
        public UploadPictureResponse[] newArray(int size) {
            return new UploadPictureResponse[size];
        }
    };
}
