/*
 * Declares no fields of its own, so its state and parcel layout are entirely those of
 * BaseResponse. It supplies only the Parcelable plumbing that lets this response type pass between
 * components.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaContentListGatherResult extends BaseResponse {

    public MediaContentListGatherResult() {
    }

    /**
     * Only the base part is read. Any new field must be read here in the same order that
     * writeToParcel writes it.
     */
    protected MediaContentListGatherResult(Parcel in) {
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

    public static final Parcelable.Creator<MediaContentListGatherResult> CREATOR = new Parcelable.Creator<MediaContentListGatherResult>() {
        @Override
        public MediaContentListGatherResult createFromParcel(Parcel source) {
            return new MediaContentListGatherResult(source);
        }

        @Override
        public MediaContentListGatherResult[] newArray(int size) {
            return new MediaContentListGatherResult[size];
        }
    };
}
