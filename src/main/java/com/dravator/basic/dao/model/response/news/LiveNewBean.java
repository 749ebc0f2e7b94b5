/*
 * Holds a live item's id, title, cover image, start time, channel id and channel name, plus int
 * liveState and mListpattern values, and carries them across an Android Parcel. Getters and
 * setters hold no logic, and the Parcel constructor must read in the same order writeToParcel
 * writes. Start time is kept as a string, so nothing here parses or orders it.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveNewBean implements Parcelable {
    private String coverImg;
    private String id;
    private int liveState;
    private String startTime;
    private String title;
    /**
     * An int here, while CommentBean keeps a field of the same name as a String.
     */
    private int mListpattern;
    private String channelId;
    private String channelName;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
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

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public LiveNewBean() {
    }

    /**
     * Reads coverImg, id, liveState, startTime, title, mListpattern, channelId, then channelName.
     * Strings and ints alternate, so a swapped read would take an int where a string is expected
     * and misread every field after it.
     */
    protected LiveNewBean(Parcel in) {
        this.coverImg = in.readString();
        this.id = in.readString();
        this.liveState = in.readInt();
        this.startTime = in.readString();
        this.title = in.readString();
        this.mListpattern = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeInt(this.liveState);
        dest.writeString(this.startTime);
        dest.writeString(this.title);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
    }

    /**
     * Lets Parcel readers rebuild LiveNewBean objects. newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<LiveNewBean> CREATOR = new Parcelable.Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel source) {
            return new LiveNewBean(source);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
}
