/*
 * Adds no fields to BaseResponse, so its Parcel layout is exactly the base layout. Its own CREATOR
 * rebuilds it as this subclass rather than as the base type.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CollectListResult extends BaseResponse {

    public CollectListResult() {
    }

    /**
     * Only the base fields are read, matching writeToParcel.
     */
    protected CollectListResult(Parcel in) {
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

    public static final Parcelable.Creator<CollectListResult> CREATOR = new Parcelable.Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel source) {
            return new CollectListResult(source);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
