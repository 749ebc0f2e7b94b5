/*
 * Holds seven fields (six strings and one int) with getters and setters and parcels them in a
 * fixed order. endTime and startTime are stored only as strings, but each also has a long setter
 * that converts a number to its decimal text. Callers can therefore set them from either type, and
 * readers always get a string back.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class TelevisionRadioProgramBean implements Parcelable {
    private String channelId;
    private String cover_s;
    private String endTime;
    private int isClose;
    private String liveCountDown;
    private String programName;
    private String startTime;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCover_s() {
        return cover_s;
    }

    public void setCover_s(String cover_s) {
        this.cover_s = cover_s;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /** Epoch milliseconds, kept as their text. */
    public void setEndTime(long endTime) {
        // String.valueOf gives plain decimal digits, with a leading minus for negatives, so 1500L
        // becomes "1500"; a caller must parse the getter's text to compare times.
        this.endTime = String.valueOf(endTime);
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    public void setLiveCountDown(String liveCountDown) {
        this.liveCountDown = liveCountDown;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** Epoch milliseconds, kept as their text. */
    public void setStartTime(long startTime) {
        // Uses the same conversion as setEndTime(long), so 0L is stored as "0", not null.
        this.startTime = String.valueOf(startTime);
    }

    public TelevisionRadioProgramBean() {
    }

    /**
     * Reads the six strings and one int in writeToParcel's order. The long setters leave no trace
     * here because both times are already held as strings.
     */
    protected TelevisionRadioProgramBean(Parcel in) {
        this.channelId = in.readString();
        this.cover_s = in.readString();
        this.endTime = in.readString();
        this.isClose = in.readInt();
        this.liveCountDown = in.readString();
        this.programName = in.readString();
        this.startTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.cover_s);
        dest.writeString(this.endTime);
        dest.writeInt(this.isClose);
        dest.writeString(this.liveCountDown);
        dest.writeString(this.programName);
        dest.writeString(this.startTime);
    }

    /**
     * Android uses this field to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<TelevisionRadioProgramBean> CREATOR = new Parcelable.Creator<TelevisionRadioProgramBean>() {
        @Override
        public TelevisionRadioProgramBean createFromParcel(Parcel source) {
            return new TelevisionRadioProgramBean(source);
        }

        @Override
        public TelevisionRadioProgramBean[] newArray(int size) {
            return new TelevisionRadioProgramBean[size];
        }
    };
}
