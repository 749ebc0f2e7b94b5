/*
 * Describes one live item: schedule and publish time strings, ids, cover image strings, int state
 * and switch codes, several strings whose names end in Json kept unparsed, stream, playback and
 * push addresses, and chat or channel settings. It is a BaseResponse subclass that declares
 * Parcelable again and flattens 39 fields, 20 in a first block and 19 in the training-live block,
 * in one fixed order shared by the Parcel constructor and writeToParcel. LiveItemBean wraps an
 * instance under data, and CREATOR lets an instance be rebuilt from a Parcel.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveBean extends BaseResponse implements Parcelable {
    private String begintime;
    private String description;
    private String id;
    /**
     * isAppointment, isPraise and isShield are ints rather than booleans and default to 0; this
     * class does not interpret them.
     */
    private int isAppointment;
    private int isPraise;
    private int isShield;
    /**
     * Held as raw strings along with liveReportJson; nothing here parses them, so callers decode
     * the text themselves.
     */
    private String liveAdJson;
    private String liveReportJson;
    /**
     * mCoverImg1_s through mCoverImg4_s and mCoverImg_s are independent strings; no getter falls
     * back from one to another when a value is null.
     */
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;
    private String mCoverImg_s;
    /**
     * Int code defaulting to 0; no method in this class branches on it.
     */
    private int mListpattern;
    private int openPraise;
    private String publishTime;
    private String roomId;
    /**
     * state and type are plain ints whose values this class neither checks nor maps.
     */
    private int state;
    private String title;
    private int type;
    // The training-live detail's fields (LiveTrainDetailActivity, LiveItemAdapter).
    private String addressType;
    /**
     * Like addressType above, this and every later field have getters but no setters in this
     * class, so among the code shown only the Parcel constructor assigns them.
     */
    private String allTitle;
    private String lecturerName;
    private String liveActivityJson;
    private String liveAddress;
    private String liveCommentJson;
    private String mCoverImg;
    private String noticeAddress;
    /**
     * playUrlHls and playbackAddress share names with LiveReportBean fields but are separate
     * values with no link between the two classes.
     */
    private String playUrlHls;
    private String playbackAddress;
    private String url;
    private String videoCover;
    /**
     * The six ints from channelType to liveStyle default to 0 and are parcelled as ints right
     * after videoCover.
     */
    private int channelType;
    private int chatRoomType;
    private int isCheck;
    private int isComment;
    private int liveChannel;
    private int liveStyle;
    /**
     * pushUrl is the last field both written and read; a newly appended field must be added at the
     * end of both lists.
     */
    private String pushUrl;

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

    /**
     * No setter pairs with this getter or the training-live getters below; the value returned is
     * whatever the Parcel constructor stored, or null.
     */
    public String getAddressType() {
        return addressType;
    }

    public String getAllTitle() {
        return allTitle;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLiveActivityJson() {
        return liveActivityJson;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getLiveCommentJson() {
        return liveCommentJson;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getNoticeAddress() {
        return noticeAddress;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getLiveChannel() {
        return liveChannel;
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public String getPushUrl() {
        return pushUrl;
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

    /**
     * Leaves every field null or 0; the first-block setters fill it in afterwards.
     */
    public NewsLiveBean() {
    }

    /**
     * Reads the 39 fields in the same order writeToParcel writes them: the 20 first-block fields
     * from begintime to type, then the 19 training-live fields from addressType to pushUrl.
     */
    protected NewsLiveBean(Parcel in) {
        this.begintime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        // Ints and strings alternate irregularly, with three ints after id and then two strings,
        // so each read call must match its write's type as well as its position.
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
        // Start of the training-live block; it must follow type here exactly as it does in
        // writeToParcel.
        this.addressType = in.readString();
        this.allTitle = in.readString();
        this.lecturerName = in.readString();
        this.liveActivityJson = in.readString();
        this.liveAddress = in.readString();
        this.liveCommentJson = in.readString();
        this.mCoverImg = in.readString();
        this.noticeAddress = in.readString();
        this.playUrlHls = in.readString();
        this.playbackAddress = in.readString();
        this.url = in.readString();
        this.videoCover = in.readString();
        // The six ints come after videoCover's string and before pushUrl; reading one of them as a
        // string would throw every later field out of step.
        this.channelType = in.readInt();
        this.chatRoomType = in.readInt();
        this.isCheck = in.readInt();
        this.isComment = in.readInt();
        this.liveChannel = in.readInt();
        this.liveStyle = in.readInt();
        this.pushUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // The contents bitmask is 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor with the same fields, order and value types; any change
        // here must be made there too.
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
        // The training-live block begins after type, in the same position where the constructor
        // reads it.
        dest.writeString(this.addressType);
        dest.writeString(this.allTitle);
        dest.writeString(this.lecturerName);
        dest.writeString(this.liveActivityJson);
        dest.writeString(this.liveAddress);
        dest.writeString(this.liveCommentJson);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.noticeAddress);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.url);
        dest.writeString(this.videoCover);
        dest.writeInt(this.channelType);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.isComment);
        dest.writeInt(this.liveChannel);
        dest.writeInt(this.liveStyle);
        dest.writeString(this.pushUrl);
    }

    /**
     * Static CREATOR that Android looks up to rebuild instances from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<NewsLiveBean> CREATOR = new Parcelable.Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NewsLiveBean[size];
        }
    };
}
