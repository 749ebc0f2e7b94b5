/*
 * Holds a lotteryUrl, a us string and a UserInfoBean on top of the response base, and parcels them
 * after the base fields in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {
    private String lotteryUrl;
    private String us;
    private UserInfoBean user;

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public ThirdLoginResult() {
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        this.lotteryUrl = in.readString();
        this.us = in.readString();
        // readParcelable uses the UserInfoBean class loader to find the class name that
        // writeParcelable stored; a null user round-trips as null.
        this.user = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lotteryUrl);
        dest.writeString(this.us);
        // Unlike RegisterResult, the user goes through writeParcelable, not writeValue, so the
        // reader must use readParcelable; mixing the two pairs reads a different layout.
        dest.writeParcelable(this.user, flags);
    }

    public static final Parcelable.Creator<ThirdLoginResult> CREATOR = new Parcelable.Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel source) {
            return new ThirdLoginResult(source);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };
}
