/*
 * Adds nothing to BaseResponse except its own type. Parcelling is done by the base class alone,
 * and CREATOR restores a LiveDetailResponse, not a plain base object.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveDetailResponse extends BaseResponse {

    public LiveDetailResponse() {
    }

    protected LiveDetailResponse(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state goes into the Parcel. A field added here must also be read in the Parcel
        // constructor, in the same order.
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<LiveDetailResponse> CREATOR = new Parcelable.Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
