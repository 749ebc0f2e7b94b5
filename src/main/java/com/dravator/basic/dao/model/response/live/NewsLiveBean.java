package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsLiveBean implements Parcelable {
    private String begintime;
    private String description;
    private String id;
    private int isAppointment;
    private int isPraise;
    private int isShield;
    private String liveAdJson;
    private String liveReportJson;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;
    private String mCoverImg_s;
    private int mListpattern;
    private int openPraise;
    private String publishTime;
    private String roomId;
    private int state;
    private String title;
    private int type;

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getLiveAdJson() {
        return liveAdJson;
    }

    public void setLiveAdJson(String liveAdJson) {
        this.liveAdJson = liveAdJson;
    }

    public String getLiveReportJson() {
        return liveReportJson;
    }

    public void setLiveReportJson(String liveReportJson) {
        this.liveReportJson = liveReportJson;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    public void setMCoverImg4_s(String mCoverImg4_s) {
        this.mCoverImg4_s = mCoverImg4_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NewsLiveBean() {
    }

    protected NewsLiveBean(Parcel in) {
        this.begintime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.isAppointment = in.readInt();
        this.isPraise = in.readInt();
        this.isShield = in.readInt();
        this.liveAdJson = in.readString();
        this.liveReportJson = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.openPraise = in.readInt();
        this.publishTime = in.readString();
        this.roomId = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begintime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isAppointment);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isShield);
        dest.writeString(this.liveAdJson);
        dest.writeString(this.liveReportJson);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.openPraise);
        dest.writeString(this.publishTime);
        dest.writeString(this.roomId);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<NewsLiveBean> CREATOR = new Parcelable.Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
