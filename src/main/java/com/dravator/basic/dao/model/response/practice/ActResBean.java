/*
 * Adds no fields of its own, so its Parcel form is exactly that of BaseResponse. The constructor
 * and writeToParcel only delegate to super, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActResBean extends BaseResponse {

    public ActResBean() {
    }

    protected ActResBean(Parcel in) {
        // Reads nothing beyond the base fields, matching writeToParcel, which writes nothing
        // beyond them.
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

    public static final Parcelable.Creator<ActResBean> CREATOR = new Parcelable.Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel source) {
            return new ActResBean(source);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
