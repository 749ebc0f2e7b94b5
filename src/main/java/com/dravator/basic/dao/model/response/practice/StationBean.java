/*
 * Extends BaseResponse without fields, so the parcelled form is just the base data. That data is
 * written by super.writeToParcel and read by super(in).
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationBean extends BaseResponse {

    public StationBean() {
    }

    protected StationBean(Parcel in) {
        // Reached through CREATOR when unparcelling. It reads the base fields and nothing else.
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

    public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel source) {
            return new StationBean(source);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
