/*
 * Holds the login strings id, lotteryUrl and us next to the BaseResponse fields and parcels them:
 * the base part first, then the three strings in declaration order, read back by the Parcel
 * constructor that CREATOR invokes.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LoginResult extends BaseResponse {
    private String id;
    private String lotteryUrl;
    private String us;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public LoginResult() {
    }

    /**
     * A null field written by writeToParcel comes back as null from readString; the three reads
     * must keep the write order, or values land in the wrong fields, since all three are strings.
     */
    protected LoginResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.lotteryUrl = in.readString();
        this.us = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.lotteryUrl);
        dest.writeString(this.us);
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
