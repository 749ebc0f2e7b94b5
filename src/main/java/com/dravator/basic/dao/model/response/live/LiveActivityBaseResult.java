/*
 * Parcelable BaseResponse subclass that declares no fields, so parcelling it writes and reads only
 * the superclass's data.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveActivityBaseResult extends BaseResponse {

    public LiveActivityBaseResult() {
    }

    protected LiveActivityBaseResult(Parcel in) {
        // Nothing is read after super(in) because writeToParcel writes nothing after
        // super.writeToParcel; adding a field would need matching lines in both places.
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

    public static final Parcelable.Creator<LiveActivityBaseResult> CREATOR = new Parcelable.Creator<LiveActivityBaseResult>() {
        @Override
        public LiveActivityBaseResult createFromParcel(Parcel source) {
            return new LiveActivityBaseResult(source);
        }

        @Override
        public LiveActivityBaseResult[] newArray(int size) {
            return new LiveActivityBaseResult[size];
        }
    };
}
