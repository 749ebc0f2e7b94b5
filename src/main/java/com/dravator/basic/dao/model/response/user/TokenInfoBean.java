/*
 * A Parcelable holder for a single token string, written and read with one writeString and
 * readString pair.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInfoBean implements Parcelable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public TokenInfoBean() {
    }

    protected TokenInfoBean(Parcel in) {
        // With one field, the order cannot go wrong; a second field would have to follow token on
        // both sides.
        this.token = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    /**
     * Public, static and named CREATOR because the framework looks the creator up by that name
     * when it rebuilds the bean.
     */
    public static final Parcelable.Creator<TokenInfoBean> CREATOR = new Parcelable.Creator<TokenInfoBean>() {
        @Override
        public TokenInfoBean createFromParcel(Parcel source) {
            return new TokenInfoBean(source);
        }

        @Override
        public TokenInfoBean[] newArray(int size) {
            return new TokenInfoBean[size];
        }
    };
}
