/*
 * Holds three strings and parcels them in the order name, periodImg, id. That order differs from
 * the declaration order, but writeToParcel and the Parcel constructor share it.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPeriodBean implements Parcelable {
    /**
     * id has a getter but no setter, so apart from the Parcel constructor only reflection can fill
     * it.
     */
    private String id;
    private String name;
    private String periodImg;

    /** The period's id, which asks for its pages (getPeriodInfo). */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public void setPeriodImg(String periodImg) {
        this.periodImg = periodImg;
    }

    public LastPeriodBean() {
    }

    /**
     * id must be read last because writeToParcel writes it last; reading it first would give id
     * the value written for name.
     */
    protected LastPeriodBean(Parcel in) {
        this.name = in.readString();
        this.periodImg = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.periodImg);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<LastPeriodBean> CREATOR = new Parcelable.Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel source) {
            return new LastPeriodBean(source);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}
