/*
 * Response describing another site by three strings (downloadUrl, logo and name), written after
 * BaseResponse's fields so it can cross Android Parcel boundaries. Getters and setters store the
 * strings as given, and none is checked for format or null.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {
    private String downloadUrl;
    private String logo;
    private String name;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OtherSiteResult() {
    }

    /**
     * Strings are read back in the exact order writeToParcel writes them: downloadUrl, logo, name.
     * All three share the String type, so swapping two writes without swapping the reads would put
     * one value into another field without any failure.
     */
    protected OtherSiteResult(Parcel in) {
        super(in);
        this.downloadUrl = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.logo);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<OtherSiteResult> CREATOR = new Parcelable.Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel source) {
            return new OtherSiteResult(source);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
