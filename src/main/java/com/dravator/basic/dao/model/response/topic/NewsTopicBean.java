/*
 * Describes a topic with its titles, source, timestamps kept as strings, cover image references,
 * three lists of news items, a version number, a hidden-channel flag, and a group JSON location
 * with its type. It implements Parcelable directly with no base class, so its parcel begins with
 * the first list. writeToParcel and the Parcel constructor must keep one shared field order, and
 * the three news item lists are delegated to that class's CREATOR and writeToParcel. The getters
 * and setters only store and return values, and two accessor pairs reach the same mCoverImg_s
 * field.
 */
package com.dravator.basic.dao.model.response.topic;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsTopicBean implements Parcelable {
    private List<NewsItemBean> contentList;
    private List<NewsItemBean> coverList;
    private int coverStyle;
    private String createtime;
    private String id;
    private String mCoverImg_s;
    private String publishTime;
    private String shorttitle;
    private String sourceName;
    private String tally;
    private List<NewsItemBean> timeLineList;
    private String title;
    private String url;
    /**
     * version is a long and must be parcelled with writeLong and readLong. Pairing it with an int
     * read would misalign everything after it.
     */
    private long version;
    private String mCoverImg;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private boolean hideChannel;
    private String groupJsonUrl;
    private int topicGroupType;

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<NewsItemBean> coverList) {
        this.coverList = coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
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

    /**
     * This pair and the lower-case-m pair below read and write the same field, so a value set
     * through either is seen through both.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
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

    public List<NewsItemBean> getTimeLineList() {
        return timeLineList;
    }

    public void setTimeLineList(List<NewsItemBean> timeLineList) {
        this.timeLineList = timeLineList;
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

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public void setHideChannel(boolean hideChannel) {
        this.hideChannel = hideChannel;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public NewsTopicBean() {
    }

    protected NewsTopicBean(Parcel in) {
        // The three lists are read at the positions writeToParcel wrote them: contentList and
        // coverList first, and timeLineList after tally. Each uses NewsItemBean.CREATOR, and a
        // list written as null comes back null.
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.coverStyle = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.mCoverImg_s = in.readString();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.timeLineList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.title = in.readString();
        this.url = in.readString();
        // Reads eight bytes, so this must stay aligned with writeLong in writeToParcel.
        this.version = in.readLong();
        this.mCoverImg = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.hideChannel = in.readByte() != 0;
        this.groupJsonUrl = in.readString();
        this.topicGroupType = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writing order is the contract with the Parcel constructor: moving, adding or
        // removing a line here needs the same change there, or every later field reads the wrong
        // bytes. For example, writing topicGroupType before groupJsonUrl would make the
        // constructor read an int where a string was written.
        dest.writeTypedList(this.contentList);
        dest.writeTypedList(this.coverList);
        dest.writeInt(this.coverStyle);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.publishTime);
        dest.writeString(this.shorttitle);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeTypedList(this.timeLineList);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeLong(this.version);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        // A true flag is written as byte 1 and false as byte 0.
        dest.writeByte(this.hideChannel ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupJsonUrl);
        dest.writeInt(this.topicGroupType);
    }

    /**
     * Used by Parcel when it meets this class by name, and by any list of topics rebuilt with
     * createTypedArrayList. newArray returns an array of the given size with null slots.
     */
    public static final Parcelable.Creator<NewsTopicBean> CREATOR = new Parcelable.Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel source) {
            return new NewsTopicBean(source);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
