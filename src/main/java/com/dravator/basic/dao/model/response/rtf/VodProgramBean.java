/*
 * Describes one on-demand program: ids, chat settings, two cover images, timing text, play and
 * share URLs, summary, title, type, and a select flag. All seventeen fields are flattened to and
 * from a Parcel. VodProgramBaseResult carries one of these, and VodProgramListResult carries a
 * typed list of them. The Parcel constructor and writeToParcel walk the fields in declaration
 * order with matching String, int and byte calls. Any edit to one must be mirrored in the other,
 * or every later field is read from the wrong position.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class VodProgramBean implements Parcelable {
    private String channelId;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String period;
    private String pid;
    private String playUrl;
    private String programId;
    private String roomId;
    private String shareUrl;
    private String summary;
    private String title;
    private int type;
    /**
     * The only boolean field. It defaults to false and travels through the Parcel as a single byte
     * rather than as an int or a String.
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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Starts with null Strings, zero ints and select false; the setters supply real values.
     */
    public VodProgramBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. There is no base class, so nothing comes
     * before channelId.
     */
    protected VodProgramBean(Parcel in) {
        this.channelId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.period = in.readString();
        this.pid = in.readString();
        this.playUrl = in.readString();
        this.programId = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        // Any nonzero byte reads as true. Since writeToParcel only ever writes 1 or 0, true
        // becomes 1 and returns as true, and false becomes 0 and returns as false.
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
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.period);
        dest.writeString(this.pid);
        dest.writeString(this.playUrl);
        dest.writeString(this.programId);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        // One byte encodes the flag: 1 for true, 0 for false, matching the != 0 test in the Parcel
        // constructor.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by readParcelable in VodProgramBaseResult and by createTypedArrayList in
     * VodProgramListResult to rebuild instances.
     */
    public static final Parcelable.Creator<VodProgramBean> CREATOR = new Parcelable.Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel source) {
            return new VodProgramBean(source);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
