/*
 * Declares no fields, so its state and parcel layout are exactly those of BaseResponse, and it
 * only supplies the Parcelable plumbing for that state.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaInfoResult extends BaseResponse {

    public MediaInfoResult() {
    }

    /**
     * Reads only the base part, mirroring writeToParcel.
     */
    protected MediaInfoResult(Parcel in) {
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

    public static final Parcelable.Creator<MediaInfoResult> CREATOR = new Parcelable.Creator<MediaInfoResult>() {
        @Override
        public MediaInfoResult createFromParcel(Parcel source) {
            return new MediaInfoResult(source);
        }

        @Override
        public MediaInfoResult[] newArray(int size) {
            return new MediaInfoResult[size];
        }
    };
}
