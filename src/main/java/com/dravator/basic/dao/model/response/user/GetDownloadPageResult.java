/*
 * Carries a single url on top of the BaseResponse fields and makes it Parcelable, writing the base
 * fields first and then url; the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public GetDownloadPageResult() {
    }

    protected GetDownloadPageResult(Parcel in) {
        super(in);
        // readString returns null when null was written, so an unset url survives the round trip
        // as null.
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

    public static final Parcelable.Creator<GetDownloadPageResult> CREATOR = new Parcelable.Creator<GetDownloadPageResult>() {
        @Override
        public GetDownloadPageResult createFromParcel(Parcel source) {
            return new GetDownloadPageResult(source);
        }

        @Override
        public GetDownloadPageResult[] newArray(int size) {
            return new GetDownloadPageResult[size];
        }
    };
}
