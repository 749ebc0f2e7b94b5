/*
 * Holds one draw record (creation time, examine status code, money, pay channel, status code) and
 * makes it Parcelable. Unlike the cash and coin beans, money here is a String, so it is written
 * and read with writeString and any formatting is kept as received.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawDetailBean implements Parcelable {
    private String createTime;
    /**
     * examineStatus and status are two separate int codes; both default to 0, and this class gives
     * neither code a meaning.
     */
    private int examineStatus;
    private String money;
    private String payChannel;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DrawDetailBean() {
    }

    /**
     * The read order String, int, String, String, int mirrors writeToParcel; changing one side
     * alone would, for example, read the money string as the pay channel.
     */
    protected DrawDetailBean(Parcel in) {
        this.createTime = in.readString();
        this.examineStatus = in.readInt();
        this.money = in.readString();
        this.payChannel = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.examineStatus);
        dest.writeString(this.money);
        dest.writeString(this.payChannel);
        dest.writeInt(this.status);
    }

    public static final Parcelable.Creator<DrawDetailBean> CREATOR = new Parcelable.Creator<DrawDetailBean>() {
        @Override
        public DrawDetailBean createFromParcel(Parcel source) {
            return new DrawDetailBean(source);
        }

        @Override
        public DrawDetailBean[] newArray(int size) {
            return new DrawDetailBean[size];
        }
    };
}
