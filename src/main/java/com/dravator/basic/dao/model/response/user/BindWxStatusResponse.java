/*
 * Carries a nickname and an open id on top of the BaseResponse fields and makes the pair
 * Parcelable so it can pass between Android components. The Parcel constructor and writeToParcel
 * mirror each other: base fields first through super, then nickName, then openId.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BindWxStatusResponse extends BaseResponse {
    private String nickName;
    private String openId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public BindWxStatusResponse() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping the two readString calls would
     * silently exchange nickName and openId.
     */
    protected BindWxStatusResponse(Parcel in) {
        super(in);
        this.nickName = in.readString();
        this.openId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nickName);
        dest.writeString(this.openId);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BindWxStatusResponse> CREATOR = new Parcelable.Creator<BindWxStatusResponse>() {
        @Override
        public BindWxStatusResponse createFromParcel(Parcel source) {
            return new BindWxStatusResponse(source);
        }

        @Override
        public BindWxStatusResponse[] newArray(int size) {
            return new BindWxStatusResponse[size];
        }
    };
}
