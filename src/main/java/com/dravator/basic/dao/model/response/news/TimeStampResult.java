/*
 * Adds no fields to BaseResponse; its parcel holds exactly the parent's data, and CREATOR rebuilds
 * it as a TimeStampResult instead of the parent type.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TimeStampResult extends BaseResponse {

    public TimeStampResult() {
    }

    protected TimeStampResult(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the parent's fields, matching the Parcel constructor, which reads nothing after
     * super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<TimeStampResult> CREATOR = new Parcelable.Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel source) {
            return new TimeStampResult(source);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
