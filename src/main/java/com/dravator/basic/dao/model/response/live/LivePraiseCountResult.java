/*
 * Parcelable BaseResponse subclass that adds no fields; its Parcel layout is the superclass's
 * alone, read in the constructor and written in writeToParcel by delegation.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LivePraiseCountResult extends BaseResponse {

    public LivePraiseCountResult() {
    }

    protected LivePraiseCountResult(Parcel in) {
        // Any field added here must be read after this call, in the same order writeToParcel
        // writes it.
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

    public static final Parcelable.Creator<LivePraiseCountResult> CREATOR = new Parcelable.Creator<LivePraiseCountResult>() {
        @Override
        public LivePraiseCountResult createFromParcel(Parcel source) {
            return new LivePraiseCountResult(source);
        }

        @Override
        public LivePraiseCountResult[] newArray(int size) {
            return new LivePraiseCountResult[size];
        }
    };
}
