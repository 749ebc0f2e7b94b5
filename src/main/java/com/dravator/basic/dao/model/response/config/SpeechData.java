/*
 * Extends BaseResponse with an app key, an expiry time held as a long, and a token, and parcels
 * all of them. writeToParcel writes the base fields first through super, then appKey, expireTime
 * and token. The Parcel constructor reads them back in that same order after super(in).
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SpeechData extends BaseResponse {
    private String appKey;
    private long expireTime;
    private String token;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SpeechData() {
    }

    /**
     * super(in) must run before the three reads because the base class's data sits first in the
     * Parcel; reading these fields first would take bytes that belong to the base.
     */
    protected SpeechData(Parcel in) {
        super(in);
        this.appKey = in.readString();
        this.expireTime = in.readLong();
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appKey);
        dest.writeLong(this.expireTime);
        dest.writeString(this.token);
    }

    public static final Parcelable.Creator<SpeechData> CREATOR = new Parcelable.Creator<SpeechData>() {
        @Override
        public SpeechData createFromParcel(Parcel source) {
            return new SpeechData(source);
        }

        @Override
        public SpeechData[] newArray(int size) {
            return new SpeechData[size];
        }
    };
}
