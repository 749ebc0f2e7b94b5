/*
 * Adds two strings, lesseeCode and utoken, to BaseResponse and parcels them after the base fields;
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2oTokenResponse extends BaseResponse {
    private String lesseeCode;
    private String utoken;

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public O2oTokenResponse() {
    }

    /**
     * Swapping the two reads would silently exchange lesseeCode and utoken, because both are
     * strings and nothing in the Parcel labels them.
     */
    protected O2oTokenResponse(Parcel in) {
        super(in);
        this.lesseeCode = in.readString();
        this.utoken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.utoken);
    }

    public static final Parcelable.Creator<O2oTokenResponse> CREATOR = new Parcelable.Creator<O2oTokenResponse>() {
        @Override
        public O2oTokenResponse createFromParcel(Parcel source) {
            return new O2oTokenResponse(source);
        }

        @Override
        public O2oTokenResponse[] newArray(int size) {
            return new O2oTokenResponse[size];
        }
    };
}
