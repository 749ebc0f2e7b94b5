/*
 * Holds one coin record entry (coin count, creation time, description, money amount, an int
 * objValue) and round-trips it through an Android Parcel. The protected constructor reads fields
 * in exactly the order writeToParcel writes them: int, String, String, double, int.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRecordBean implements Parcelable {
    private int coinNumber;
    private String createTime;
    private String des;
    /**
     * Money is a double while the coin count is an int; the two are stored independently, and
     * nothing in this class derives one from the other.
     */
    private double money;
    private int objValue;

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getObjValue() {
        return objValue;
    }

    public void setObjValue(int objValue) {
        this.objValue = objValue;
    }

    public CoinRecordBean() {
    }

    /**
     * Field order is the Parcel contract: moving any write or read without moving its partner
     * shifts every later value.
     */
    protected CoinRecordBean(Parcel in) {
        this.coinNumber = in.readInt();
        this.createTime = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.objValue = in.readInt();
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coinNumber);
        dest.writeString(this.createTime);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.objValue);
    }

    public static final Parcelable.Creator<CoinRecordBean> CREATOR = new Parcelable.Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel source) {
            return new CoinRecordBean(source);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
