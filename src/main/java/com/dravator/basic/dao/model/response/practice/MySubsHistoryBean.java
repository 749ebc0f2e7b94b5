/*
 * Adds no data to BaseResponse. It stays Parcelable through the inherited writing and reading of
 * base fields plus its own CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse {

    public MySubsHistoryBean() {
    }

    protected MySubsHistoryBean(Parcel in) {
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

    public static final Parcelable.Creator<MySubsHistoryBean> CREATOR = new Parcelable.Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel source) {
            // Goes through the protected constructor, which takes only the base fields from the
            // Parcel.
            return new MySubsHistoryBean(source);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
