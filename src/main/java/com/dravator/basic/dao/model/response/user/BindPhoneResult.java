/*
 * A response holding a string us and a UserInfoBean on top of the base response. Parcelling writes
 * the base state, then us, then userInfo, and the Parcel constructor reads them back in that
 * order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {
    private String us;
    private UserInfoBean userInfo;

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public BindPhoneResult() {
    }

    protected BindPhoneResult(Parcel in) {
        super(in);
        this.us = in.readString();
        // UserInfoBean's class loader is passed so the nested Parcelable's class can be found and
        // rebuilt. A null userInfo is written as null and read back as null.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.us);
        dest.writeParcelable(this.userInfo, flags);
    }

    public static final Parcelable.Creator<BindPhoneResult> CREATOR = new Parcelable.Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel source) {
            return new BindPhoneResult(source);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}
