package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaDetailBean implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public QaDetailBean() {
    }

    protected QaDetailBean(Parcel in) {
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<QaDetailBean> CREATOR = new Parcelable.Creator<QaDetailBean>() {
        @Override
        public QaDetailBean createFromParcel(Parcel source) {
            return new QaDetailBean(source);
        }

        @Override
        public QaDetailBean[] newArray(int size) {
            return new QaDetailBean[size];
        }
    };
}
