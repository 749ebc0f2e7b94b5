/*
 * Carries one article's detail: identity, titles, channel and source, cover images, video
 * addresses, counts, int flags, a pay amount, a nested media-info bean, related news and topic
 * lists and a reporter list. It is Parcelable: the Parcel constructor and writeToParcel walk the
 * fields in one fixed order, strings, ints, a double, a nested Parcelable and three lists, so an
 * instance can be handed between Android components and rebuilt field for field. Two methods go
 * beyond storage: getPlayUrl falls back to moVideoPath when no play url is set, and addPraise
 * updates the praise flag and count together.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.ArrayList;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

public class ArticleDetailResult implements Parcelable {
    private String channelId;
    private String channelName;
    /**
     * Counts are plain ints that start at 0 and are kept as set; besides the setters, only
     * praiseCount is moved here, by addPraise.
     */
    private int commentCount;
    private int contentType;
    private String coverImg;
    private String createtime;
    private String description;
    private int duration;
    private int footShow;
    private String id;
    /**
     * The is* fields, openPraise, footShow and linkType hold integer codes rather than booleans;
     * addPraise writes isPraise as 1 or 0, and every other code is stored as given.
     */
    private int isCollect;
    private int isComment;
    private int isPaid;
    private int isPraise;
    private int isShield;
    private int linkType;
    private String longTitle;
    private String mCoverImg_s;
    private ArticleDetailResult.MediaInfoBean mediaInfoApiVo;
    private String moVideoPath;
    private int openPraise;
    /**
     * A double, parcelled with writeDouble and readDouble so no precision is lost on the trip.
     */
    private double payAmount;
    /**
     * May stay null; getPlayUrl then answers with moVideoPath instead.
     */
    private String playUrl;
    private int praiseCount;
    private String publishTime;
    /**
     * Both related lists start empty so a freshly built instance returns a non-null list from its
     * getter; setRelateNews, setRelateTopic or a Parcel can still replace them with any list, null
     * included.
     */
    private List<NewsItemBean> relateNews = new ArrayList<>();
    /**
     * Elements are untyped, so writeList writes each by its runtime type and only types Parcel
     * knows how to write can travel.
     */
    private List<Object> relateTopic = new ArrayList<>();
    /**
     * Unlike the two related lists this one has no initial value, so it is null on a new instance
     * until set.
     */
    private List<ReporterArrBean> reporterArr;
    private int shareCount;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private int state;
    private String tally;
    private String title;
    private String url;
    private String userName;
    /**
     * Public and not touched by writeToParcel or the Parcel constructor, so its value does not
     * survive a parcel round trip.
     */
    public String _response;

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

    public int getFootShow() {
        return footShow;
    }

    public void setFootShow(int footShow) {
        this.footShow = footShow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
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

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public ArticleDetailResult.MediaInfoBean getMediaInfoApiVo() {
        return mediaInfoApiVo;
    }

    public void setMediaInfoApiVo(ArticleDetailResult.MediaInfoBean mediaInfoApiVo) {
        this.mediaInfoApiVo = mediaInfoApiVo;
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

    /**
     * Answers playUrl when it is not null, else moVideoPath: with playUrl null and moVideoPath
     * "a.mp4" the result is "a.mp4", and with both null it is null. Only null triggers the
     * fallback, so an empty playUrl is still returned.
     */
    public String getPlayUrl() {
        return playUrl != null ? playUrl : moVideoPath; // a list item's preview carries its address as moVideoPath
    }

    /**
     * Setting null brings the moVideoPath fallback back into play for getPlayUrl.
     */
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

    /**
     * Returns the stored list itself, so a caller's additions or removals change this article's
     * list.
     */
    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public List<Object> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<Object> relateTopic) {
        this.relateTopic = relateTopic;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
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

    /** The check state of an account's content (3: published), as its list item's MediaBean carries it. */
    public int getState() {
        return state;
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

    public ArticleDetailResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each read must match its
     * write in kind, because Parcel keeps no field names. For example, commentCount and
     * contentType are read as two ints right after channelName; reading them as a string would
     * shift every field after them.
     */
    protected ArticleDetailResult(Parcel in) {
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.footShow = in.readInt();
        this.id = in.readString();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.isShield = in.readInt();
        this.linkType = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg_s = in.readString();
        // readParcelable reads the class name writeParcelable stored and looks it up through
        // MediaInfoBean's class loader; a null written on the other side reads back as null.
        this.mediaInfoApiVo = in.readParcelable(ArticleDetailResult.MediaInfoBean.class.getClassLoader());
        this.moVideoPath = in.readString();
        this.openPraise = in.readInt();
        this.payAmount = in.readDouble();
        this.playUrl = in.readString();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        // readArrayList rebuilds each element from the type tag writeList stored, using this
        // class's loader to find Parcelable classes.
        this.relateNews = in.readArrayList(ArticleDetailResult.class.getClassLoader());
        this.relateTopic = in.readArrayList(ArticleDetailResult.class.getClassLoader());
        // Pairs with writeTypedList: createTypedArrayList rebuilds each element through
        // ReporterArrBean.CREATOR.
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.shareCount = in.readInt();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.userName = in.readString();
    }

    /**
     * Returns 0, declaring no file descriptors among the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the constructor's read order; a field added here must be read at the
     * same position there, or the read side goes out of step from that point on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeInt(this.footShow);
        dest.writeString(this.id);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isShield);
        dest.writeInt(this.linkType);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg_s);
        // writeParcelable stores the class name before the content and accepts a null nested bean.
        dest.writeParcelable(this.mediaInfoApiVo, flags);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.openPraise);
        dest.writeDouble(this.payAmount);
        dest.writeString(this.playUrl);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        // writeList tags each element with its type; an element Parcel cannot write makes this
        // call throw.
        dest.writeList(this.relateNews);
        dest.writeList(this.relateTopic);
        // writeTypedList writes each reporter through its own writeToParcel without a class name,
        // which is why the read side must name ReporterArrBean.CREATOR.
        dest.writeTypedList(this.reporterArr);
        dest.writeInt(this.shareCount);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.userName);
    }

    /**
     * Android finds this static field to rebuild an ArticleDetailResult from a Parcel and to size
     * arrays of them.
     */
    public static final Parcelable.Creator<ArticleDetailResult> CREATOR = new Parcelable.Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel source) {
            return new ArticleDetailResult(source);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };

    /**
     * Marks the item praised or not and moves the praise count by one; returns the new count.
     */
    public int addPraise(boolean praise) {
        // The flag is set outright, not toggled, so two calls with true leave isPraise at 1.
        isPraise = praise ? 1 : 0;
        // The count moves by one each call and is clamped at zero: 5 with true gives 6, and 0 with
        // false gives max(0, -1) = 0. Repeated calls with true keep adding, because nothing
        // compares against the old flag.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
        // Returns the stored count after the clamp, the same value getPraiseCount now gives.
        return praiseCount;
    }

    /**
     * Media-info bean: a subscription flag as an int plus media content, id, logo and name
     * strings, parcelled on its own so it can travel inside ArticleDetailResult through
     * writeParcelable.
     */
    public static class MediaInfoBean implements Parcelable {
        private int isSubScribe;
        private String mediaContent;
        private String mediaId;
        private String mediaLogo;
        private String mediaName;

        public int getIsSubScribe() {
            return isSubScribe;
        }

        public void setIsSubScribe(int isSubScribe) {
            this.isSubScribe = isSubScribe;
        }

        public String getMediaContent() {
            return mediaContent;
        }

        public void setMediaContent(String mediaContent) {
            this.mediaContent = mediaContent;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getMediaLogo() {
            return mediaLogo;
        }

        public void setMediaLogo(String mediaLogo) {
            this.mediaLogo = mediaLogo;
        }

        public String getMediaName() {
            return mediaName;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public MediaInfoBean() {
        }

        /**
         * Reads one int then four strings in the order writeToParcel writes them; isSubScribe must
         * stay first, as it is the only int.
         */
        protected MediaInfoBean(Parcel in) {
            this.isSubScribe = in.readInt();
            this.mediaContent = in.readString();
            this.mediaId = in.readString();
            this.mediaLogo = in.readString();
            this.mediaName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isSubScribe);
            dest.writeString(this.mediaContent);
            dest.writeString(this.mediaId);
            dest.writeString(this.mediaLogo);
            dest.writeString(this.mediaName);
        }

        /**
         * readParcelable in the outer Parcel constructor finds this static field by reflection to
         * build the bean.
         */
        public static final Parcelable.Creator<MediaInfoBean> CREATOR = new Parcelable.Creator<MediaInfoBean>() {
            @Override
            public MediaInfoBean createFromParcel(Parcel source) {
                return new MediaInfoBean(source);
            }

            @Override
            public MediaInfoBean[] newArray(int size) {
                return new MediaInfoBean[size];
            }
        };
    }
}
