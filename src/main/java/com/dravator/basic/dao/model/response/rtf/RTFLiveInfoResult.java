/*
 * Holds one live-room record on top of BaseResponse. Plain getters and setters keep the channel,
 * chat, cover, program, room, share and stream fields. The object can be flattened into an Android
 * Parcel and rebuilt from it. Both directions handle the superclass's part first, then the
 * thirteen fields in declaration order. A Parcel carries no field names, so the Parcel constructor
 * and writeToParcel must change together: adding, dropping or reordering a field in only one of
 * them shifts every later read onto the wrong bytes.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RTFLiveInfoResult extends BaseResponse {
    private String channelName;
    private int chatRoomType;
    private int chatType;
    private String coverImg;
    private String id;
    private int isBroadcastImg;
    private String liveProgramName;
    private String programName;
    /**
     * Kept as the String it arrived as; nothing here parses it into a flag, so callers compare its
     * text themselves.
     */
    private String recordSwitch;
    private String roomId;
    private String shareUrl;
    private int type;
    private String url;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves String fields null and int fields 0 until the setters fill them in.
     */
    public RTFLiveInfoResult() {
    }

    /**
     * Rebuilds an instance from bytes produced by writeToParcel. super(in) must run first so the
     * base class consumes its own data before these reads start. Strings written as null come back
     * as null.
     */
    protected RTFLiveInfoResult(Parcel in) {
        super(in);
        this.channelName = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.isBroadcastImg = in.readInt();
        this.liveProgramName = in.readString();
        this.programName = in.readString();
        this.recordSwitch = in.readString();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor that would need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, matching the super(in) call at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelName);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.programName);
        dest.writeString(this.recordSwitch);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    /**
     * Android finds this static field by its name when unmarshalling. newArray only allocates an
     * array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<RTFLiveInfoResult> CREATOR = new Parcelable.Creator<RTFLiveInfoResult>() {
        @Override
        public RTFLiveInfoResult createFromParcel(Parcel source) {
            return new RTFLiveInfoResult(source);
        }

        @Override
        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };
}
