/*
 * Holds two strings for one attachment, regionUrl and videoCover, and is Parcelable so lists of
 * them can pass between Android components. writeToParcel writes regionUrl and then videoCover,
 * and the Parcel constructor that CREATOR calls reads them back in that order.
 */
package com.dravator.basic.dao.model.response.gyqmp;

import android.os.Parcel;
import android.os.Parcelable;

public class HandShootPictureData implements Parcelable {
    private String regionUrl;
    private String videoCover;

    public String getRegionUrl() {
        return regionUrl;
    }

    public void setRegionUrl(String regionUrl) {
        this.regionUrl = regionUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public HandShootPictureData() {
    }

    /**
     * Swapping these two reads would silently exchange the values, since both are strings and no
     * type mismatch would show.
     */
    protected HandShootPictureData(Parcel in) {
        this.regionUrl = in.readString();
        this.videoCover = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regionUrl);
        dest.writeString(this.videoCover);
    }

    public static final Parcelable.Creator<HandShootPictureData> CREATOR = new Parcelable.Creator<HandShootPictureData>() {
        @Override
        public HandShootPictureData createFromParcel(Parcel source) {
            return new HandShootPictureData(source);
        }

        @Override
        public HandShootPictureData[] newArray(int size) {
            return new HandShootPictureData[size];
        }
    };
}
