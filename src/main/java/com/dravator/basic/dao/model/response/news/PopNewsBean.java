/*
 * Response wrapper whose payload is a single PopDataBean, written as a nested parcelable after
 * BaseResponse's fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PopNewsBean extends BaseResponse {
    private PopDataBean data;

    public PopDataBean getData() {
        return data;
    }

    public void setData(PopDataBean data) {
        this.data = data;
    }

    public PopNewsBean() {
    }

    protected PopNewsBean(Parcel in) {
        super(in);
        // The nested bean is read with PopDataBean's class loader; if data was null when written,
        // it is null again here.
        this.data = in.readParcelable(PopDataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order matters: the superclass fields first, then data, matching the Parcel constructor
        // above.
        dest.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<PopNewsBean> CREATOR = new Parcelable.Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel source) {
            return new PopNewsBean(source);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };
}
