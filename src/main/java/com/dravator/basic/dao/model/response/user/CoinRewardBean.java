/*
 * Holds one coin reward entry (content id, start and end time strings, an int presentPrice, title)
 * and makes it Parcelable. The Parcel order, mirrored by writeToParcel and the protected
 * constructor, is contentId, endTime, presentPrice, startTime, title, which puts the end time
 * before the start time.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRewardBean implements Parcelable {
    private String contentId;
    /**
     * Start and end times are kept as the strings received; this class does not parse or compare
     * them.
     */
    private String endTime;
    private int presentPrice;
    private String startTime;
    private String title;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CoinRewardBean() {
    }

    protected CoinRewardBean(Parcel in) {
        this.contentId = in.readString();
        this.endTime = in.readString();
        // presentPrice is the only non-string field and is read with readInt between the two time
        // strings, matching writeInt in writeToParcel.
        this.presentPrice = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.endTime);
        dest.writeInt(this.presentPrice);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
    }

    /**
     * Android finds this static field by name, including when CoinRewardListResponse rebuilds its
     * entries.
     */
    public static final Parcelable.Creator<CoinRewardBean> CREATOR = new Parcelable.Creator<CoinRewardBean>() {
        @Override
        public CoinRewardBean createFromParcel(Parcel source) {
            return new CoinRewardBean(source);
        }

        @Override
        public CoinRewardBean[] newArray(int size) {
            return new CoinRewardBean[size];
        }
    };
}
