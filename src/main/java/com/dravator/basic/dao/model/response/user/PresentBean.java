/*
 * Describes one present record with a creation time, count, price and user name, and implements
 * Parcelable directly without base fields. writeToParcel writes string, int, int, string in
 * declaration order, and the Parcel constructor reads the same sequence back. PresentListResponse
 * uses this CREATOR to rebuild its list of these records.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentBean implements Parcelable {
    private String createTime;
    private int presentNum;
    /**
     * presentNum and presentPrice are separate ints; the class stores no total and computes
     * nothing from them.
     */
    private int presentPrice;
    private String userName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public PresentBean() {
    }

    /**
     * The sequence string, int, int, string must match writeToParcel exactly; swapping the two
     * ints would silently exchange count and price.
     */
    protected PresentBean(Parcel in) {
        this.createTime = in.readString();
        this.presentNum = in.readInt();
        this.presentPrice = in.readInt();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.presentNum);
        dest.writeInt(this.presentPrice);
        dest.writeString(this.userName);
    }

    public static final Parcelable.Creator<PresentBean> CREATOR = new Parcelable.Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel(Parcel source) {
            return new PresentBean(source);
        }

        @Override
        public PresentBean[] newArray(int size) {
            return new PresentBean[size];
        }
    };
}
