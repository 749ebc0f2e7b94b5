/*
 * Parcelable response with no fields of its own beyond BaseResponse. Its CREATOR rebuilds a
 * parceled instance as CanPaiPaiResponse rather than as the base type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {

    public CanPaiPaiResponse() {
    }

    /**
     * The parcel holds only BaseResponse's data, so super reads all of it. A field added here
     * needs a matching read here and a write below, in the same position.
     */
    protected CanPaiPaiResponse(Parcel in) {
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

    public static final Parcelable.Creator<CanPaiPaiResponse> CREATOR = new Parcelable.Creator<CanPaiPaiResponse>() {
        @Override
        public CanPaiPaiResponse createFromParcel(Parcel source) {
            return new CanPaiPaiResponse(source);
        }

        @Override
        public CanPaiPaiResponse[] newArray(int size) {
            return new CanPaiPaiResponse[size];
        }
    };
}
