/*
 * Declares no fields, so its state and parcel layout are exactly those of BaseResponse, and it
 * gives that state a distinct Parcelable type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {

    public MediaIdCreateResponse() {
    }

    protected MediaIdCreateResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base write. Any added field needs a matching write here and a read
        // in the parcel constructor, in the same order.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<MediaIdCreateResponse> CREATOR = new Parcelable.Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel source) {
            return new MediaIdCreateResponse(source);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
