/*
 * Holds one article record as flat fields: text, cover image paths, time strings, counts, integer
 * flags, a pay amount and a map of JSON label objects. Callers read and change it through plain
 * getters and setters. getLables hands out the stored map itself, so edits made through it change
 * the bean. The class travels between Android components as a Parcelable: writeToParcel writes
 * every field in one fixed order and the Parcel constructor reads them back in that same order, so
 * the two must be edited together. addPraise keeps the praise flag and the praise count in step.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.Map;
import java.util.HashMap;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class NewsArticleBean implements Parcelable {
    private String channelId;
    private String channelName;
    private int commentCount;
    private int containVideo;
    private int contentType;
    private String coverImg;
    private String coverImg1_s;
    private String coverImg_s;
    /**
     * Times are kept as the strings received; nothing here parses or compares them.
     */
    private String createtime;
    private String description;
    private int duration;
    private String endtime;
    private String id;
    private int isComment;
    /**
     * Praise flag held as an int; addPraise sets it to 1 or 0.
     */
    private int isPraise;
    private int isShield;
    /**
     * Label objects keyed by string. The field may be null, and the parcel code keeps null
     * distinct from an empty map. In a Parcel the values travel as JSON text, not as objects.
     */
    private HashMap<String,JsonObject> lables;
    private int linkType;
    private String longTitle;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;
    private String moVideoPath;
    private int openPraise;
    /**
     * Kept as a double and parcelled with writeDouble, so the read side must use readDouble at the
     * same slot.
     */
    private double payAmount;
    private int isPaid;
    private int pics;
    private String playUrl;
    private int praiseCount;
    private String publishTime;
    private int shareCount;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String tally;
    private String title;
    private String url;
    private String userName;
    private int isCollect;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public void setContainVideo(int containVideo) {
        this.containVideo = containVideo;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public void setCoverImg1_s(String coverImg1_s) {
        this.coverImg1_s = coverImg1_s;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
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

    /**
     * Returns the stored map, not a copy, and null when none was set or parcelled.
     */
    public HashMap<String,JsonObject> getLables() {
        return lables;
    }

    public void setLables(HashMap<String,JsonObject> lables) {
        this.lables = lables;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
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

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Leaves object fields null and numbers zero, so lables stays null until it is set.
     */
    public NewsArticleBean() {
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, reading field by field in the exact
     * write order. Parcel data carries no field names, so one slot read out of order, or a field
     * added on only one side, shifts every later value. Strings come back null where null was
     * written.
     */
    protected NewsArticleBean(Parcel in) {
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.containVideo = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg1_s = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.endtime = in.readString();
        this.id = in.readString();
        this.isComment = in.readInt();
        this.isPraise = in.readInt();
        this.isShield = in.readInt();
        // The size slot doubles as a null marker: -1 leaves lables null, 0 gives an empty map, and
        // n is followed by n key/value string pairs.
        int lablesSize = in.readInt();
        if (lablesSize >= 0) {
            // Presizes the map with the entry count as its initial capacity.
            this.lables = new HashMap<String,JsonObject>(lablesSize);
            for (int i = 0; i < lablesSize; i++) {
                String key = in.readString();
                // A null value string stands for a null JsonObject and is put back as null.
                // Otherwise the text came from JsonObject.toString, so it parses back to an
                // object. Example: an entry "a" holding {"x":1} arrives as the string a, then the
                // string {"x":1}.
                String value = in.readString();
                this.lables.put(key, value == null ? null : new JsonParser().parse(value).getAsJsonObject());
            }
        }
        // Reading resumes here only after all map entries are consumed, so the map block must sit
        // between isShield and linkType on both the read and the write side.
        this.linkType = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.moVideoPath = in.readString();
        this.openPraise = in.readInt();
        this.payAmount = in.readDouble();
        this.isPaid = in.readInt();
        this.pics = in.readInt();
        this.playUrl = in.readString();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.shareCount = in.readInt();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.userName = in.readString();
        this.isCollect = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor depends on; add or move a field
        // here and there together.
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeString(this.endtime);
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isShield);
        // -1 marks a null map so the reader can tell it from an empty one, which writes 0 and no
        // entries.
        if (this.lables == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.lables.size());
            // HashMap iteration order is not fixed, but the reader refills a map, so the order of
            // the pairs does not matter.
            for (Map.Entry<String, JsonObject> entry : this.lables.entrySet()) {
                dest.writeString(entry.getKey());
                // Values go as JSON text from toString. A null value is written as a null string,
                // which the reader turns back into null.
                dest.writeString(entry.getValue() == null ? null : entry.getValue().toString());
            }
        }
        dest.writeInt(this.linkType);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.openPraise);
        dest.writeDouble(this.payAmount);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.pics);
        dest.writeString(this.playUrl);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeInt(this.shareCount);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.userName);
        dest.writeInt(this.isCollect);
    }

    /**
     * Android's Parcelable machinery finds this static field by the name CREATOR when it unparcels
     * the type, for example through readParcelable in NewsItemBean.
     */
    public static final Parcelable.Creator<NewsArticleBean> CREATOR = new Parcelable.Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel source) {
            return new NewsArticleBean(source);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            // Returns an array of nulls of the given size, which Parcel needs when it builds typed
            // arrays.
            return new NewsArticleBean[size];
        }
    };

    /**
     * Marks the item praised or not and moves the praise count by one; returns the new count.
     */
    public int addPraise(boolean praise) {
        // The flag is overwritten, not toggled. The old isPraise is not read, so two calls with
        // true raise the count by two.
        isPraise = praise ? 1 : 0;
        // Math.max keeps the count from going below zero. Example: count 0 with praise false gives
        // max(0, -1) = 0; count 5 with praise true gives 6.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
        return praiseCount;
    }
}
