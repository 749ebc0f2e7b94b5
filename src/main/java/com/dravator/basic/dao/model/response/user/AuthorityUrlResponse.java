/*
 * A response that adds one url string to the base response and parcels it right after the base
 * state.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AuthorityUrlResponse extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AuthorityUrlResponse() {
    }

    protected AuthorityUrlResponse(Parcel in) {
        super(in);
        // This is read after super(in) because writeToParcel writes it after the base state. A
        // null url round-trips as null.
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    /**
     * The platform finds this field by name. createFromParcel goes through the protected
     * constructor, so both the base state and url are restored.
     */
    public static final Parcelable.Creator<AuthorityUrlResponse> CREATOR = new Parcelable.Creator<AuthorityUrlResponse>() {
        @Override
        public AuthorityUrlResponse createFromParcel(Parcel source) {
            return new AuthorityUrlResponse(source);
        }

        @Override
        public AuthorityUrlResponse[] newArray(int size) {
            return new AuthorityUrlResponse[size];
        }
    };
}
