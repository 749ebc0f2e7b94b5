/*
 * A Parcelable reply type that adds no state of its own, so every parcel read and write is handed
 * to BaseResponse2.
 */
package com.dravator.rmcb.dao.model.response.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse2;

/**
 * The reply to a manuscript file upload.
 */
public class UploadNewsResult extends BaseResponse2 {
    public UploadNewsResult() {
    }

    /**
     * Reads through the base constructor, which keeps the read order matched to the base
     * writeToParcel.
     */
    protected UploadNewsResult(Parcel in) {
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
     * Android needs this static CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<UploadNewsResult> CREATOR = new Parcelable.Creator<UploadNewsResult>() {
        @Override
        public UploadNewsResult createFromParcel(Parcel source) {
            return new UploadNewsResult(source);
        }

        @Override
        public UploadNewsResult[] newArray(int size) {
            return new UploadNewsResult[size];
        }
    };
}
