/*
 * Declares no fields; writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * each round trip through CREATOR yields a new, empty AreaBean.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {

    public AreaBean() {
    }

    /**
     * Reads nothing, matching writeToParcel; adding a field means adding its read and its write in
     * the same order.
     */
    protected AreaBean(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
