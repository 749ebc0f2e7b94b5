/*
 * Holds thirteen plain fields (ten strings and three ints) with getters and setters, and flattens
 * them into an Android Parcel so the object can be passed between components. writeToParcel and
 * the Parcel constructor must visit the fields in the same order and with the same types; CREATOR
 * is the entry point Android uses to rebuild an instance or an array of them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioTelevisionBean implements Parcelable {
    private String channelName;
    private String coverImg_s;
    private String createtime;
    private String url;
    private String channelId;
    /**
     * chatRoomType, chatType and type are plain ints with no range checks; an unset one is 0, both
     * here and after a parcel round trip.
     */
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String liveProgramName;
    private String programId;
    private String roomId;
    private String shareUrl;
    private int type;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every field at its default, null or 0, for callers that fill the object through the
     * setters.
     */
    public RadioTelevisionBean() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. A Parcel keeps no field
     * names, so swapping two string reads, such as url and channelId, would silently place each
     * value in the other field. Reading an int where a string was written would misalign every
     * field after it.
     */
    protected RadioTelevisionBean(Parcel in) {
        this.channelName = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.url = in.readString();
        this.channelId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.coverImg = in.readString();
        this.liveProgramName = in.readString();
        this.programId = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.type = in.readInt();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order; any field added to the class must be added here and in the
     * Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.url);
        dest.writeString(this.channelId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.coverImg);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.programId);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR; newArray builds typed arrays.
     */
    public static final Parcelable.Creator<RadioTelevisionBean> CREATOR = new Parcelable.Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel source) {
            return new RadioTelevisionBean(source);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };
}
