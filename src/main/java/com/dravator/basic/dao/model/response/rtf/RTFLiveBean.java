/*
 * Holds one entry of a LiveListResult: channel and program names, two cover images, a creation
 * time, three addresses, int codes, a shield status, two recording settings and two chat codes. It
 * is Parcelable, with writeToParcel and the Parcel constructor walking all nineteen fields in
 * declaration order (twelve strings, six ints and one boolean), so the two methods must change
 * together.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RTFLiveBean implements Parcelable {
    private String channelName;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    /**
     * isBroadcastImg, linkType, shieldStatus and type are int codes stored as received; no range
     * is checked here.
     */
    private int isBroadcastImg;
    private int linkType;
    private String liveProgramName;
    private String otherUrl;
    private String shareUrl;
    /**
     * shieldStatus is an int, unlike the boolean shield of EPGBean, and keeps its full value
     * through the parcel.
     */
    private int shieldStatus;
    private String title;
    private int type;
    /**
     * url, otherUrl and shareUrl are independent strings; none is derived from another.
     */
    private String url;
    /**
     * openRecord is a boolean parcelled as a byte, while recordSwitch is a String; nothing here
     * keeps the two consistent.
     */
    private boolean openRecord;
    /**
     * chatRoomType and chatType follow openRecord in the layout, so they are read only after its
     * byte is consumed.
     */
    private int chatRoomType;
    private int chatType;
    private String recordSwitch;
    private String roomId;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public void setShieldStatus(int shieldStatus) {
        this.shieldStatus = shieldStatus;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public void setOpenRecord(boolean openRecord) {
        this.openRecord = openRecord;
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

    public String getRecordSwitch() {
        return recordSwitch;
    }

    public void setRecordSwitch(String recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public RTFLiveBean() {
    }

    /**
     * Reads fields by position with no tags, so this list must match writeToParcel entry for
     * entry; the boolean sits fifteenth, between url and chatRoomType, and moving it in only one
     * method would shift the four fields after it.
     */
    protected RTFLiveBean(Parcel in) {
        this.channelName = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.isBroadcastImg = in.readInt();
        this.linkType = in.readInt();
        this.liveProgramName = in.readString();
        this.otherUrl = in.readString();
        this.shareUrl = in.readString();
        this.shieldStatus = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        // Non-zero means true; writeToParcel emits 1 for true and 0 for false, so the flag
        // round-trips exactly.
        this.openRecord = in.readByte() != 0;
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.recordSwitch = in.readString();
        this.roomId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Emits twelve strings, six ints and one byte-encoded boolean; adding a new field at the end
     * here and at the end of the constructor keeps the existing positions intact.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelName);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.isBroadcastImg);
        dest.writeInt(this.linkType);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.otherUrl);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.shieldStatus);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeByte(this.openRecord ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.recordSwitch);
        dest.writeString(this.roomId);
    }

    /**
     * LiveListResult hands this CREATOR to createTypedArrayList; each call builds a fresh
     * RTFLiveBean from the parcel's current position.
     */
    public static final Parcelable.Creator<RTFLiveBean> CREATOR = new Parcelable.Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel source) {
            return new RTFLiveBean(source);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };
}
