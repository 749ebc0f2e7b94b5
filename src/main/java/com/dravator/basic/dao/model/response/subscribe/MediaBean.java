/*
 * Parcelable media record layered on BaseResponse. It holds many scalar fields, two nested
 * Parcelable lists of its own types (CategoryBean and GroupsBean) and four lists of Parcelable
 * types from other packages. Parceling writes the base fields first and then every field in one
 * fixed sequence, which the Parcel constructor reads back in the same sequence; each list is
 * delegated to its element type's CREATOR. Two methods add behavior beyond accessors: addPraise
 * updates the praise flag and the clamped count together, and fromSameSite compares siteId with
 * the app-wide site id. The remaining accessors only get or set one field each.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;

/**
 * Extends BaseResponse, so parceling in both directions starts with the base class's fields before
 * any of the fields below.
 */
public class MediaBean extends BaseResponse {
    private String auditMind;
    private String backgroundPic;
    private int castState;
    private String code;
    /**
     * Parceled as a typed list through CategoryBean.CREATOR. A null list stays null after a round
     * trip rather than becoming empty.
     */
    private List<MediaBean.CategoryBean> categoryList;
    private int categoryStatus;
    private String channelId;
    private String channelName;
    private int commentCount;
    private int containVideo;
    private int contentType;
    private String coverImg;
    private String coverImg1_s;
    private String coverImg2_s;
    private String coverImg_s;
    private String createtime;
    private String description;
    private int duration;
    /**
     * Parceled through GroupsBean.CREATOR, where each element carries only a code string.
     */
    private List<MediaBean.GroupsBean> groups;
    private String id;
    private int isCollect;
    private int isComment;
    private int isPaid;
    /**
     * addPraise writes this as 1 or 0 together with praiseCount, so the two change as a pair.
     */
    private int isPraise;
    private int isReward;
    private int isShield;
    private int isSubScribe;
    private int isVipAuthentication;
    private String lastpublishTime;
    private int linkType;
    private String logo;
    private String longTitle;
    private String mediaHeadImg;
    private String mediaId;
    private String mediaName;
    private int mediaType;
    private String moVideoPath;
    private String name;
    private int openPraise;
    private String personnalSign;
    private String playUrl;
    /**
     * addPraise keeps this non-negative by clamping at zero, but setPraiseCount and parceling
     * store any value unchanged.
     */
    private int praiseCount;
    private int price;
    private String publishTime;
    private String rank;
    /**
     * Both related lists hold NewsItemBean and are parceled with its CREATOR. NewsItemBean's own
     * parcel reads and writes must therefore stay in step, or this class's stream is misread from
     * that point on.
     */
    private List<NewsItemBean> relatedContentList;
    private List<NewsItemBean> relatedTopicList;
    private int rewardCount;
    /**
     * This list and serviceList are parceled through RwdUserBean.CREATOR and
     * MediaServiceBean.CREATOR. Those element types must stay Parcelable with a CREATOR for this
     * class's parceling to compile.
     */
    private List<RwdUserBean> rwdUserList;
    private List<MediaServiceBean> serviceList;
    private int shareCount;
    private String shorttitle;
    /**
     * fromSameSite compares this against the app's site id, and a null or empty value counts as
     * the same site.
     */
    private String siteId;
    private String source;
    private String sourceName;
    private int sourceType;
    private int state;
    private int subscribeCount;
    private String title;
    private String url;
    private int visitCount;
    private String visitUrl;

    public String getAuditMind() {
        return auditMind;
    }

    public void setAuditMind(String auditMind) {
        this.auditMind = auditMind;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public List<MediaBean.CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MediaBean.CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public int getCategoryStatus() {
        return categoryStatus;
    }

    public void setCategoryStatus(int categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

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

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public void setCoverImg2_s(String coverImg2_s) {
        this.coverImg2_s = coverImg2_s;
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

    public List<MediaBean.GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<MediaBean.GroupsBean> groups) {
        this.groups = groups;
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

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public void setMediaHeadImg(String mediaHeadImg) {
        this.mediaHeadImg = mediaHeadImg;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public void setRelatedContentList(List<NewsItemBean> relatedContentList) {
        this.relatedContentList = relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public void setRelatedTopicList(List<NewsItemBean> relatedTopicList) {
        this.relatedTopicList = relatedTopicList;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public List<RwdUserBean> getRwdUserList() {
        return rwdUserList;
    }

    public void setRwdUserList(List<RwdUserBean> rwdUserList) {
        this.rwdUserList = rwdUserList;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** True for a media of this app's site: one without a site id, or with the app's own. */
    public boolean fromSameSite() {
        // TextUtils.isEmpty is true for null or zero length, and TextUtils.equals accepts nulls,
        // so a missing siteId needs no check here. The app's site id is fetched from the singleton
        // on every call, not cached. For example, siteId "12" with an app site id of "12" gives
        // true, and "34" gives false.
        return TextUtils.isEmpty(siteId) || TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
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

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    /**
     * Leaves every field at its Java default: null references and lists, zero ints.
     */
    public MediaBean() {
    }

    /**
     * Mirror of writeToParcel. super reads BaseResponse's fields first, then each field is read in
     * exactly the order written. Inserting, removing or reordering a line here without the same
     * change below shifts every later value onto the wrong field or type.
     */
    protected MediaBean(Parcel in) {
        super(in);
        this.auditMind = in.readString();
        this.backgroundPic = in.readString();
        this.castState = in.readInt();
        // code is read fourth among this class's fields, after castState, because writeToParcel
        // writes it there. The order follows the field declarations, not the order of the
        // accessors.
        this.code = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // builds each CategoryBean through its CREATOR.
        this.categoryList = in.createTypedArrayList(MediaBean.CategoryBean.CREATOR);
        this.categoryStatus = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.containVideo = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        // groups sits between duration and id in the stream, and GroupsBean consumes exactly one
        // string per element.
        this.groups = in.createTypedArrayList(MediaBean.GroupsBean.CREATOR);
        this.id = in.readString();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.isReward = in.readInt();
        this.isShield = in.readInt();
        this.isSubScribe = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.lastpublishTime = in.readString();
        this.linkType = in.readInt();
        this.logo = in.readString();
        this.longTitle = in.readString();
        this.mediaHeadImg = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaType = in.readInt();
        this.moVideoPath = in.readString();
        this.name = in.readString();
        this.openPraise = in.readInt();
        this.personnalSign = in.readString();
        this.playUrl = in.readString();
        this.praiseCount = in.readInt();
        this.price = in.readInt();
        this.publishTime = in.readString();
        this.rank = in.readString();
        // Two lists of the same element type are read back to back. Their order matters because
        // nothing in the stream labels which list is which.
        this.relatedContentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedTopicList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.rewardCount = in.readInt();
        // Each list's length prefix tells the reader how many elements to rebuild. An element type
        // that reads more or fewer values than it writes corrupts everything after it.
        this.rwdUserList = in.createTypedArrayList(RwdUserBean.CREATOR);
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.shareCount = in.readInt();
        this.shorttitle = in.readString();
        // The siteId restored here is the value fromSameSite later compares.
        this.siteId = in.readString();
        this.source = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readInt();
        this.state = in.readInt();
        this.subscribeCount = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.visitCount = in.readInt();
        // visitUrl is the last value read, matching the last value written.
        this.visitUrl = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor; nested lists are parceled inline.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.auditMind);
        dest.writeString(this.backgroundPic);
        dest.writeInt(this.castState);
        dest.writeString(this.code);
        // writeTypedList writes a length, or -1 for null, followed by each element through its own
        // writeToParcel.
        dest.writeTypedList(this.categoryList);
        dest.writeInt(this.categoryStatus);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeTypedList(this.groups);
        dest.writeString(this.id);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isReward);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.lastpublishTime);
        dest.writeInt(this.linkType);
        dest.writeString(this.logo);
        dest.writeString(this.longTitle);
        dest.writeString(this.mediaHeadImg);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeInt(this.mediaType);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.name);
        dest.writeInt(this.openPraise);
        dest.writeString(this.personnalSign);
        dest.writeString(this.playUrl);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.price);
        dest.writeString(this.publishTime);
        dest.writeString(this.rank);
        // relatedContentList must come before relatedTopicList, as it does in the constructor.
        dest.writeTypedList(this.relatedContentList);
        dest.writeTypedList(this.relatedTopicList);
        dest.writeInt(this.rewardCount);
        dest.writeTypedList(this.rwdUserList);
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.shareCount);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.source);
        dest.writeString(this.sourceName);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.state);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.visitCount);
        dest.writeString(this.visitUrl);
    }

    /**
     * Rebuilds a MediaBean, including its base fields and every nested list, from a parcel
     * produced by writeToParcel.
     */
    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    /**
     * Marks the item praised or not and moves the praise count by one; returns the new count.
     */
    public int addPraise(boolean praise) {
        // The flag follows the argument, not the previous state. Calling with true twice marks the
        // item praised once but raises the count twice.
        isPraise = praise ? 1 : 0;
        // Clamps at zero. With praiseCount 0, addPraise(false) computes max(0, -1) = 0; with
        // praiseCount 5, addPraise(true) gives 6 and addPraise(false) gives 4.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
        // Returns the stored count, so the caller can show it without a second getter call.
        return praiseCount;
    }

    /**
     * Parcelable element of categoryList with an id, link URL, name, service code and int type. It
     * implements Parcelable directly, so there are no base fields to parcel first.
     */
    public static class CategoryBean implements Parcelable {
        private String id;
        private String linkUrl;
        private String name;
        private String serviceCode;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public CategoryBean() {
        }

        /**
         * Reads the four strings and then the int, in the order writeToParcel writes them.
         */
        protected CategoryBean(Parcel in) {
            this.id = in.readString();
            this.linkUrl = in.readString();
            this.name = in.readString();
            this.serviceCode = in.readString();
            this.type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * MediaBean's writeTypedList calls this once per element, in list order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.linkUrl);
            dest.writeString(this.name);
            dest.writeString(this.serviceCode);
            dest.writeInt(this.type);
        }

        /**
         * MediaBean's Parcel constructor passes this to createTypedArrayList to rebuild
         * categoryList.
         */
        public static final Parcelable.Creator<CategoryBean> CREATOR = new Parcelable.Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel source) {
                return new CategoryBean(source);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };
    }
    /**
     * Parcelable element of groups holding a single code string, so its parcel is that one string.
     */
    public static class GroupsBean implements Parcelable {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public GroupsBean() {
        }

        /**
         * readString gives back null when null was written, so code can be null after a round
         * trip.
         */
        protected GroupsBean(Parcel in) {
            this.code = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
        }

        /**
         * MediaBean's Parcel constructor uses this to rebuild groups.
         */
        public static final Parcelable.Creator<GroupsBean> CREATOR = new Parcelable.Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel source) {
                return new GroupsBean(source);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };
    }
}
