/*
 * Describes one cash record entry (type code and its text, creation time, description, amount,
 * refund status) and flattens it to and from an Android Parcel. Apart from getter and setter
 * pairs, the only logic is the Parcel round trip, where the protected constructor reads the six
 * values in the same order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRecordBean implements Parcelable {
    private int cashType;
    private String cashTypeStr;
    private String createTime;
    private String des;
    /**
     * Amount is held as a double; the Parcel path uses writeDouble and readDouble, so the value
     * round-trips bit for bit.
     */
    private double money;
    private int refundStatus;

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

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

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public CashRecordBean() {
    }

    /**
     * The read sequence int, String, String, String, double, int must match writeToParcel exactly;
     * a null string written there comes back as null here.
     */
    protected CashRecordBean(Parcel in) {
        this.cashType = in.readInt();
        this.cashTypeStr = in.readString();
        this.createTime = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.refundStatus = in.readInt();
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
        dest.writeInt(this.cashType);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.createTime);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.refundStatus);
    }

    /**
     * Android finds this static field by name when unmarshalling, including for each entry of
     * CashRecordListResponse.
     */
    public static final Parcelable.Creator<CashRecordBean> CREATOR = new Parcelable.Creator<CashRecordBean>() {
        @Override
        public CashRecordBean createFromParcel(Parcel source) {
            return new CashRecordBean(source);
        }

        @Override
        public CashRecordBean[] newArray(int size) {
            return new CashRecordBean[size];
        }
    };
}
