/*
 * Describes one item of an EPGResult list, with channel, cover, title, two play addresses, start
 * and end times and a shield flag, and makes it Parcelable so that list can travel in a parcel.
 * writeToParcel writes the eleven fields in declaration order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {
    private String channelId;
    private String coverImg;
    private String createtime;
    /**
     * endTime and startTime are longs taken as given; nothing checks that startTime precedes
     * endTime.
     */
    private long endTime;
    private String id;
    /**
     * isBroadcastImg is an int, not a boolean, and is parcelled as a full int, so values other
     * than 0 and 1 are kept exactly.
     */
    private int isBroadcastImg;
    private String playBackUrl;
    private String playUrl;
    private long startTime;
    private String title;
    /**
     * shield is the only boolean here and is parcelled as a single byte.
     */
    private boolean shield;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public EPGBean() {
    }

    /**
     * Each read must match the type of its write: reading endTime with readInt instead of
     * readLong, for example, would leave four bytes unread and corrupt id, title and the rest.
     */
    protected EPGBean(Parcel in) {
        this.channelId = in.readString();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.endTime = in.readLong();
        this.id = in.readString();
        this.isBroadcastImg = in.readInt();
        this.playBackUrl = in.readString();
        this.playUrl = in.readString();
        this.startTime = in.readLong();
        this.title = in.readString();
        // Any non-zero byte counts as true, so the 1 written for true decodes to true and 0
        // decodes to false.
        this.shield = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeLong(this.endTime);
        dest.writeString(this.id);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.playBackUrl);
        dest.writeString(this.playUrl);
        dest.writeLong(this.startTime);
        dest.writeString(this.title);
        dest.writeByte(this.shield ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<EPGBean> CREATOR = new Parcelable.Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel source) {
            return new EPGBean(source);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
