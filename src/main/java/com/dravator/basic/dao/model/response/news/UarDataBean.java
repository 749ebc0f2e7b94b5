/*
 * Holds eight int and string fields with getters and setters. It writes them to an Android Parcel
 * in declaration order and reads them back in the same order in the Parcel constructor, so
 * instances can be passed between components.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class UarDataBean implements Parcelable {
    /**
     * containVideo, payAmount and mListpattern are plain ints without range checks; each is 0 when
     * never set, before and after a parcel round trip.
     */
    private int containVideo;
    private String id;
    private int payAmount;
    private String publishTime;
    private String sourceName;
    private String title;
    private String mCoverImg_s;
    private int mListpattern;

    public int getContainVideo() {
        return containVideo;
    }

    public void setContainVideo(int containVideo) {
        this.containVideo = containVideo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public UarDataBean() {
    }

    /**
     * Ints and strings alternate in this order: int, string, int, four strings, int. Each read
     * must match its write in type and position; reading payAmount as a string, for example, would
     * shift every later field.
     */
    protected UarDataBean(Parcel in) {
        this.containVideo = in.readInt();
        this.id = in.readString();
        this.payAmount = in.readInt();
        this.publishTime = in.readString();
        this.sourceName = in.readString();
        this.title = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor whenever fields are added or reordered.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.containVideo);
        dest.writeString(this.id);
        dest.writeInt(this.payAmount);
        dest.writeString(this.publishTime);
        dest.writeString(this.sourceName);
        dest.writeString(this.title);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
    }

    /**
     * Android reads this static field by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<UarDataBean> CREATOR = new Parcelable.Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel source) {
            return new UarDataBean(source);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
