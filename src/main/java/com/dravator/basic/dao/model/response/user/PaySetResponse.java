/*
 * Holds payment settings (aliAccount and aliStatus, hasPwd, wechatName and wechatStatus,
 * drawRadio) on top of BaseResponse and parcels them. writeToParcel writes the base fields and
 * then the six fields in declaration order. The Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {
    private String aliAccount;
    /**
     * aliStatus, hasPwd and wechatStatus are int codes parcelled with writeInt; the class gives
     * them no named values, so any value an int can hold passes through.
     */
    private int aliStatus;
    private int hasPwd;
    private String wechatName;
    private int wechatStatus;
    /** Coins to a yuan of a coin withdrawal. */
    private int drawRadio;

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    /**
     * Read-only from outside: within this class only the Parcel constructor assigns drawRadio, and
     * it is zero on an object built with the no-argument constructor.
     */
    public int getDrawRadio() {
        return drawRadio;
    }

    public PaySetResponse() {
    }

    /**
     * The base fields come first, then six reads that mirror writeToParcel; drawRadio is last on
     * both sides, so a field added later should go after it on both sides.
     */
    protected PaySetResponse(Parcel in) {
        super(in);
        this.aliAccount = in.readString();
        this.aliStatus = in.readInt();
        this.hasPwd = in.readInt();
        this.wechatName = in.readString();
        this.wechatStatus = in.readInt();
        this.drawRadio = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.aliAccount);
        dest.writeInt(this.aliStatus);
        dest.writeInt(this.hasPwd);
        dest.writeString(this.wechatName);
        dest.writeInt(this.wechatStatus);
        dest.writeInt(this.drawRadio);
    }

    public static final Parcelable.Creator<PaySetResponse> CREATOR = new Parcelable.Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel source) {
            return new PaySetResponse(source);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
