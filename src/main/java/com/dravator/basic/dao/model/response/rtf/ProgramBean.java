/*
 * Holds one program entry with channel and room ids, two chat codes, three cover strings, a live
 * status, period, play and share addresses, names and a selection flag, and makes it Parcelable so
 * ChoiceListResult can carry a list of them. writeToParcel and the Parcel constructor cover all
 * fifteen fields in declaration order: eleven strings, three ints and one boolean.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {
    private String channelId;
    /**
     * chatRoomType and chatType are separate int codes, parcelled back to back right after
     * channelId.
     */
    private int chatRoomType;
    private int chatType;
    /**
     * cover, coverImg and cover_s are three independent strings; nothing here picks one over
     * another or fills one from the others.
     */
    private String cover;
    private String coverImg;
    private String cover_s;
    private String id;
    /**
     * isLiving is an int, not a boolean, so the parcel keeps its exact value rather than reducing
     * it to true or false.
     */
    private int isLiving;
    private String period;
    private String playUrl;
    private String programName;
    private String roomId;
    private String shareUrl;
    private String title;
    /**
     * select is part of the parcel too, so a true value set on one instance is carried to the copy
     * rebuilt from a parcel; it defaults to false.
     */
    private boolean select;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCover_s() {
        return cover_s;
    }

    public void setCover_s(String cover_s) {
        this.cover_s = cover_s;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ProgramBean() {
    }

    /**
     * Reads the layout written by writeToParcel; dropping the readInt for chatType, for example,
     * would make cover read from the int's slot and shift every following field.
     */
    protected ProgramBean(Parcel in) {
        this.channelId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.cover = in.readString();
        this.coverImg = in.readString();
        this.cover_s = in.readString();
        this.id = in.readString();
        this.isLiving = in.readInt();
        this.period = in.readString();
        this.playUrl = in.readString();
        this.programName = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.title = in.readString();
        // The last value decodes to true for any non-zero byte; writeToParcel writes 1 for true
        // and 0 for false.
        this.select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.cover);
        dest.writeString(this.coverImg);
        dest.writeString(this.cover_s);
        dest.writeString(this.id);
        dest.writeInt(this.isLiving);
        dest.writeString(this.period);
        dest.writeString(this.playUrl);
        dest.writeString(this.programName);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * ChoiceListResult passes this CREATOR to createTypedArrayList to rebuild each list element.
     */
    public static final Parcelable.Creator<ProgramBean> CREATOR = new Parcelable.Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel source) {
            return new ProgramBean(source);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
