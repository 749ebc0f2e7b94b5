/*
 * Holds one cash reward entry (type text, creation time, amount, user name) and converts it to and
 * from an Android Parcel. Beyond getter and setter pairs, its only logic is that round trip, in
 * which the protected constructor reads the four values in the order writeToParcel writes them:
 * String, String, double, String.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRewardBean implements Parcelable {
    private String cashTypeStr;
    private String createTime;
    private double money;
    private String userName;

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public void setCashTypeStr(String cashTypeStr) {
        this.cashTypeStr = cashTypeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CashRewardBean() {
    }

    /**
     * A Parcel stores values without names, so reading out of step with writeToParcel shifts them;
     * for example, reading money before createTime would take the bytes of a string as a double.
     */
    protected CashRewardBean(Parcel in) {
        this.cashTypeStr = in.readString();
        this.createTime = in.readString();
        this.money = in.readDouble();
        this.userName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.createTime);
        dest.writeDouble(this.money);
        dest.writeString(this.userName);
    }

    /**
     * Android finds this static field by name when unmarshalling, including inside typed lists
     * such as CashRewardListResponse.
     */
    public static final Parcelable.Creator<CashRewardBean> CREATOR = new Parcelable.Creator<CashRewardBean>() {
        @Override
        public CashRewardBean createFromParcel(Parcel source) {
            return new CashRewardBean(source);
        }

        @Override
        public CashRewardBean[] newArray(int size) {
            return new CashRewardBean[size];
        }
    };
}
