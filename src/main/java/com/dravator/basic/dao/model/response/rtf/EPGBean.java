package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EPGBean implements Parcelable {
    private String channelId;
    private String coverImg;
    private String createtime;
    private String endTime;
    private String id;
    private int isBroadcastImg;
    private String playBackUrl;
    private String playUrl;
    private String startTime;
    private String title;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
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

    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public EPGBean() {
    }

    protected EPGBean(Parcel in) {
        this.channelId = in.readString();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.isBroadcastImg = in.readInt();
        this.playBackUrl = in.readString();
        this.playUrl = in.readString();
        this.startTime = in.readString();
        this.title = in.readString();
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
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.playBackUrl);
        dest.writeString(this.playUrl);
        dest.writeString(this.startTime);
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

    /**
     * Stores a time given in epoch milliseconds, in the "yyyy-MM-dd HH:mm:ss" form of the server's
     * times.
     */
    public void setStartTime(long millis) {
        this.startTime = formatTime(millis);
    }

    public void setEndTime(long millis) {
        this.endTime = formatTime(millis);
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
