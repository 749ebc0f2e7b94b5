/*
 * A response type holding only BaseResponse state. It forwards both parcelling directions to the
 * base class, and CREATOR rebuilds an ApperciateBean so the type survives a Parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ApperciateBean extends BaseResponse {

    public ApperciateBean() {
    }

    /**
     * Only base state is restored, matching writeToParcel, which writes nothing more.
     */
    protected ApperciateBean(Parcel in) {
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

    public static final Parcelable.Creator<ApperciateBean> CREATOR = new Parcelable.Creator<ApperciateBean>() {
        @Override
        public ApperciateBean createFromParcel(Parcel source) {
            return new ApperciateBean(source);
        }

        @Override
        public ApperciateBean[] newArray(int size) {
            return new ApperciateBean[size];
        }
    };
}
