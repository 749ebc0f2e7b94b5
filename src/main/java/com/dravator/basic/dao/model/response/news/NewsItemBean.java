/*
 * Models one row of a news list. Besides its own title, counts, ids and a set of boolean kind
 * flags, a row can carry any of many nested beans: article, live, media, topic, advert,
 * subscription, radio and TV data. Some getters fill a missing value from the wrapped article.
 * Static content-type checks and site checks classify a row. As a Parcelable it writes and reads
 * its fields in one fixed order and nests other beans through their own parcel code.
 * NewsContentResult rebuilds whole lists of rows through CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;
import java.util.ArrayList;

public class NewsItemBean extends CarouselData implements Parcelable {
    private AdvertBean advertBean;
    /**
     * The wrapped article. getPublishTime and getSourceName fall back to it, and
     * fromSamePublishSite reads its site id when mediaBean is null.
     */
    private NewsArticleBean articleBean;
    private String carouselColor;
    private String carouselImg;
    private String carouselImgUrl;
    private String channelId;
    private String channelName;
    private int commentCount;
    /**
     * Kept apart from id in its own slot; the two-argument constructor sets only id.
     */
    private String contentId;
    /**
     * The kind of number that the static isArticle and isSubscribe classify, though they take it
     * as an argument rather than reading this field.
     */
    private int contentType;
    /**
     * Read by fromSameOriginalSite, where a null or empty value counts as the current site.
     */
    private String detailSiteId;
    private String id;
    private int isTop;
    /**
     * Parcelled as a typed list, so each element goes through LeaderBean's own parcel code and a
     * null list stays null.
     */
    private List<LeaderBean> leaderCardBeans;
    private NewsLiveBean liveBean;
    private int liveCount;
    private String longTitle;
    private String mCoverImg_s;
    private int mListpattern;
    /**
     * Takes priority over articleBean as the site id source in fromSamePublishSite, and supplies
     * the praise state for mediaNewsIsPraise.
     */
    private MediaBean mediaBean;
    private int mediaDetailPraiseCount;
    private int mediaNewsVisitCount;
    private LiveNewBean newLiveBean;
    /**
     * Separate from mediaNewsIsPraise, which reads the media bean's own flag instead of this
     * field.
     */
    private int newsIsPraise;
    private NewsRecommBean newsRecommBean;
    /**
     * Parcelled with writeValue and readValue rather than writeParcelable, so the Parcel stores a
     * type tag with it.
     */
    private PageInfoBean pageInfoBean;
    private int paramIdx;
    /**
     * An int here, while NewsArticleBean keeps its pay amount as a double; nothing converts
     * between the two.
     */
    private int payAmount;
    private String playUrl;
    private int position;
    private int praiseCount;
    private String publishTime;
    private RadioTelevisionBean radioTelevisionBean;
    /**
     * result and otherSiteResult share a type but are separate fields, parcelled in separate
     * slots.
     */
    private OtherSiteResult result;
    private ServiceBean serviceBean;
    private int signType;
    /**
     * Public and nullable, unlike the other fields. getSort reports null as 0, and the parcel code
     * writes the field with writeValue so that null survives.
     */
    public Integer sort;
    private String sourceName;
    private StyleCardBean styleCardBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private String summary;
    private String tally;
    private String title;
    private NewsTopicBean topicBean;
    private String topicChildID;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    /**
     * Source text that getParams cuts into chunks.
     */
    private String txt;
    private UarDataBean uarDataBean;
    private String url;
    /**
     * These boolean flags are stored independently; nothing here keeps them consistent with
     * contentType or with the static isArticle and isSubscribe checks.
     */
    private boolean activity;
    private boolean article;
    private boolean audio;
    private boolean child;
    private boolean fixed;
    private boolean NRR;
    private boolean partyNews;
    private boolean radioAndTelevision;
    private boolean radioAndTelevisionProgram;
    private boolean recommend;
    private boolean select;
    private boolean shield;
    private boolean subscribe;
    private boolean subscribeQA;
    private boolean topic;
    private boolean video;
    /**
     * A string, separate from the int mListpattern; each has its own slot in the Parcel.
     */
    private String listpattern;
    private OtherSiteResult otherSiteResult;
    /**
     * A long, written with writeLong and read with readLong in the next-to-last slot.
     */
    private long readTime;
    private int visitCount;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    public void setCarouselColor(String carouselColor) {
        this.carouselColor = carouselColor;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public void setCarouselImgUrl(String carouselImgUrl) {
        this.carouselImgUrl = carouselImgUrl;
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

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    public void setDetailSiteId(String detailSiteId) {
        this.detailSiteId = detailSiteId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public List<LeaderBean> getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public void setLeaderCardBeans(List<LeaderBean> leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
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

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public int getMediaDetailPraiseCount() {
        return mediaDetailPraiseCount;
    }

    public void setMediaDetailPraiseCount(int mediaDetailPraiseCount) {
        this.mediaDetailPraiseCount = mediaDetailPraiseCount;
    }

    public int getMediaNewsVisitCount() {
        return mediaNewsVisitCount;
    }

    public void setMediaNewsVisitCount(int mediaNewsVisitCount) {
        this.mediaNewsVisitCount = mediaNewsVisitCount;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public void setNewLiveBean(LiveNewBean newLiveBean) {
        this.newLiveBean = newLiveBean;
    }

    public int getNewsIsPraise() {
        return newsIsPraise;
    }

    public void setNewsIsPraise(int newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public void setNewsRecommBean(NewsRecommBean newsRecommBean) {
        this.newsRecommBean = newsRecommBean;
    }

    public PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    public void setPageInfoBean(PageInfoBean pageInfoBean) {
        this.pageInfoBean = pageInfoBean;
    }

    public int getParamIdx() {
        return paramIdx;
    }

    public void setParamIdx(int paramIdx) {
        this.paramIdx = paramIdx;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /** A wrapped article's (the Video tab's items) when the item has none of its own. */
    public String getPublishTime() {
        // Only a null publishTime falls back; any non-null stored value is returned as is. The
        // result is null when there is no article either.
        return publishTime == null && articleBean != null ? articleBean.getPublishTime() : publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public OtherSiteResult getResult() {
        return result;
    }

    public void setResult(OtherSiteResult result) {
        this.result = result;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getSort() {
        // Unboxing a null Integer would throw, so null maps to 0. For example, a row parcelled
        // with no sort reads back null and reports 0.
        return sort == null ? 0 : sort;
    }

    public void setSort(int sort) {
        // Takes an int, so a setter call cannot put null back; only direct access to the public
        // field can.
        this.sort = sort;
    }

    public String getSourceName() {
        // Same null-only fallback as getPublishTime, using the article's source name.
        return sourceName == null && articleBean != null ? articleBean.getSourceName() : sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public void setSubscribeQABean(SubscribeQABean subscribeQABean) {
        this.subscribeQABean = subscribeQABean;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewsTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public String getTopicChildID() {
        return topicChildID;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public void setTvRadioProgramBean(TelevisionRadioProgramBean tvRadioProgramBean) {
        this.tvRadioProgramBean = tvRadioProgramBean;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public void setUarDataBean(UarDataBean uarDataBean) {
        this.uarDataBean = uarDataBean;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isActivity() {
        return activity;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public boolean isArticle() {
        return article;
    }

    public void setArticle(boolean article) {
        this.article = article;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isNRR() {
        return NRR;
    }

    public void setNRR(boolean NRR) {
        this.NRR = NRR;
    }

    public boolean isPartyNews() {
        return partyNews;
    }

    public void setPartyNews(boolean partyNews) {
        this.partyNews = partyNews;
    }

    public boolean isRadioAndTelevision() {
        return radioAndTelevision;
    }

    public void setRadioAndTelevision(boolean radioAndTelevision) {
        this.radioAndTelevision = radioAndTelevision;
    }

    public boolean isRadioAndTelevisionProgram() {
        return radioAndTelevisionProgram;
    }

    public void setRadioAndTelevisionProgram(boolean radioAndTelevisionProgram) {
        this.radioAndTelevisionProgram = radioAndTelevisionProgram;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShield() {
        return shield;
    }

    public void setShield(boolean shield) {
        this.shield = shield;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public boolean isSubscribeQA() {
        return subscribeQA;
    }

    public void setSubscribeQA(boolean subscribeQA) {
        this.subscribeQA = subscribeQA;
    }

    public boolean isTopic() {
        return topic;
    }

    public void setTopic(boolean topic) {
        this.topic = topic;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getListpattern() {
        return listpattern;
    }

    public void setListpattern(String listpattern) {
        this.listpattern = listpattern;
    }

    public OtherSiteResult getOtherSiteResult() {
        return otherSiteResult;
    }

    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public NewsItemBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. A Parcel has no field names,
     * so a single out-of-order or missing slot corrupts all later fields. Nested beans use their
     * own class loaders so Android can find their CREATOR fields.
     */
    protected NewsItemBean(Parcel in) {
        // Nested beans come back null where writeParcelable wrote null, so callers must check the
        // one they expect.
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        this.carouselColor = in.readString();
        this.carouselImg = in.readString();
        this.carouselImgUrl = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.detailSiteId = in.readString();
        this.id = in.readString();
        this.isTop = in.readInt();
        this.leaderCardBeans = in.createTypedArrayList(LeaderBean.CREATOR);
        this.liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.liveCount = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        this.mediaDetailPraiseCount = in.readInt();
        this.mediaNewsVisitCount = in.readInt();
        this.newLiveBean = in.readParcelable(LiveNewBean.class.getClassLoader());
        this.newsIsPraise = in.readInt();
        this.newsRecommBean = in.readParcelable(NewsRecommBean.class.getClassLoader());
        // readValue reads the type tag written by writeValue and rebuilds the object with this
        // class's loader; the cast assumes the slot held a PageInfoBean or null.
        this.pageInfoBean = (PageInfoBean) in.readValue(NewsItemBean.class.getClassLoader());
        this.paramIdx = in.readInt();
        this.payAmount = in.readInt();
        this.playUrl = in.readString();
        this.position = in.readInt();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        this.result = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        this.signType = in.readInt();
        // readValue gives back the boxed Integer, or null when null was written.
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sourceName = in.readString();
        this.styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        this.subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        this.subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        this.summary = in.readString();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        this.topicChildID = in.readString();
        this.tvRadioProgramBean = in.readParcelable(TelevisionRadioProgramBean.class.getClassLoader());
        this.txt = in.readString();
        this.uarDataBean = in.readParcelable(UarDataBean.class.getClassLoader());
        this.url = in.readString();
        // Each boolean takes one byte; any non-zero byte reads as true, matching the 1 or 0
        // written.
        this.activity = in.readByte() != 0;
        this.article = in.readByte() != 0;
        this.audio = in.readByte() != 0;
        this.child = in.readByte() != 0;
        this.fixed = in.readByte() != 0;
        this.NRR = in.readByte() != 0;
        this.partyNews = in.readByte() != 0;
        this.radioAndTelevision = in.readByte() != 0;
        this.radioAndTelevisionProgram = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        this.select = in.readByte() != 0;
        this.shield = in.readByte() != 0;
        this.subscribe = in.readByte() != 0;
        this.subscribeQA = in.readByte() != 0;
        this.topic = in.readByte() != 0;
        this.video = in.readByte() != 0;
        this.listpattern = in.readString();
        this.otherSiteResult = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.readTime = in.readLong();
        this.visitCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0: none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads; change both together.
        dest.writeParcelable(this.advertBean, flags);
        // articleBean is written through NewsArticleBean.writeToParcel, which nests its full
        // layout, label map included, inside this row's data.
        dest.writeParcelable(this.articleBean, flags);
        dest.writeString(this.carouselColor);
        dest.writeString(this.carouselImg);
        dest.writeString(this.carouselImgUrl);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.detailSiteId);
        dest.writeString(this.id);
        dest.writeInt(this.isTop);
        // writeTypedList writes a count, or -1 for a null list, followed by each element's own
        // parcel data.
        dest.writeTypedList(this.leaderCardBeans);
        dest.writeParcelable(this.liveBean, flags);
        dest.writeInt(this.liveCount);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeParcelable(this.mediaBean, flags);
        dest.writeInt(this.mediaDetailPraiseCount);
        dest.writeInt(this.mediaNewsVisitCount);
        dest.writeParcelable(this.newLiveBean, flags);
        dest.writeInt(this.newsIsPraise);
        dest.writeParcelable(this.newsRecommBean, flags);
        // writeValue tags the value's type so readValue can rebuild it, including a null.
        dest.writeValue(this.pageInfoBean);
        dest.writeInt(this.paramIdx);
        dest.writeInt(this.payAmount);
        dest.writeString(this.playUrl);
        dest.writeInt(this.position);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeParcelable(this.radioTelevisionBean, flags);
        dest.writeParcelable(this.result, flags);
        dest.writeParcelable(this.serviceBean, flags);
        dest.writeInt(this.signType);
        // Written as a boxed value so a null sort stays null across the Parcel.
        dest.writeValue(this.sort);
        dest.writeString(this.sourceName);
        dest.writeParcelable(this.styleCardBean, flags);
        dest.writeParcelable(this.subscribeBean, flags);
        dest.writeParcelable(this.subscribeQABean, flags);
        dest.writeString(this.summary);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeParcelable(this.topicBean, flags);
        dest.writeString(this.topicChildID);
        dest.writeParcelable(this.tvRadioProgramBean, flags);
        dest.writeString(this.txt);
        dest.writeParcelable(this.uarDataBean, flags);
        dest.writeString(this.url);
        // Each flag goes as one byte, 1 for true and 0 for false, in the same order the
        // constructor reads them.
        dest.writeByte(this.activity ? (byte) 1 : (byte) 0);
        dest.writeByte(this.article ? (byte) 1 : (byte) 0);
        dest.writeByte(this.audio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.child ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.NRR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.partyNews ? (byte) 1 : (byte) 0);
        dest.writeByte(this.radioAndTelevision ? (byte) 1 : (byte) 0);
        dest.writeByte(this.radioAndTelevisionProgram ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shield ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subscribe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subscribeQA ? (byte) 1 : (byte) 0);
        dest.writeByte(this.topic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeString(this.listpattern);
        dest.writeParcelable(this.otherSiteResult, flags);
        dest.writeLong(this.readTime);
        dest.writeInt(this.visitCount);
    }

    /**
     * NewsContentResult passes this to createTypedArrayList, and Android finds it by the name
     * CREATOR for readParcelable.
     */
    public static final Parcelable.Creator<NewsItemBean> CREATOR = new Parcelable.Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel source) {
            return new NewsItemBean(source);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };

    /**
     * Sets only the id and content type. All other fields keep their defaults (null, 0, false),
     * and sort stays null, so getSort reports 0.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    /**
     * The media (subscription) content types: 11, 13, 14, 15, 17 and 18.
     */
    public static boolean isSubscribe(int contentType) {
        // Checks the number passed in, not this row's contentType or its subscribe flag, so the
        // instance isSubscribe() can disagree with it. Example: 13 and 18 give true; 12 and 16
        // give false.
        return contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15
                || contentType == 17 || contentType == 18;
    }

    /**
     * Whether the content comes from this app's own site: the detail's site id, when the item
     * carries one, equals the current site id.
     */
    public boolean fromSameOriginalSite() {
        // A missing detail site id counts as the same site, and isEmpty short-circuits before the
        // current site is read. Example: a null detailSiteId gives true; "a" against a current
        // site "a" gives true, and against "b" gives false.
        return TextUtils.isEmpty(detailSiteId) || TextUtils.equals(detailSiteId, AppThemeInstance.getInstance().getSiteId());
    }

    /**
     * Whether the item was published on this app's site: the site id of the media or article
     * bean equals the current site id.
     */
    public boolean fromSamePublishSite() {
        // The media bean wins whenever it is set, even if its site id is null; the article's site
        // id is used only when there is no media bean.
        String siteId = mediaBean != null ? mediaBean.getSiteId() : articleBean != null ? articleBean.getSiteId() : null;
        // As in fromSameOriginalSite, a missing site id counts as the current site, so a row with
        // neither bean returns true.
        return TextUtils.isEmpty(siteId) || TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
    }

    /**
     * The cover of a topic item (content type 6), null for other items.
     */
    public String getChannelCoverImg(String channelId) {
        // The result depends only on whether topicBean is set: null without it, otherwise the
        // topic bean's mCoverImg_s, which may itself be null.
        return topicBean == null ? null : topicBean.getMCoverImg_s();
    }

    /**
     * The text split into chunks of at most chunkSize characters, for speech.
     */
    public List<String> getParams(int chunkSize) {
        List<String> chunks = new ArrayList<>();
        // A null or empty txt gives an empty list, not null. Returning early for a non-positive
        // chunk size keeps the loop below from stepping by zero or backwards, which would loop
        // forever or index below zero.
        if (TextUtils.isEmpty(txt) || chunkSize <= 0) {
            return chunks;
        }
        // Steps by chunkSize and clamps the end with Math.min, so the last chunk can be shorter.
        // Example: a 10-character txt with chunkSize 4 gives chunks 0-4, 4-8 and 8-10, with
        // lengths 4, 4 and 2.
        for (int i = 0; i < txt.length(); i += chunkSize) {
            chunks.add(txt.substring(i, Math.min(txt.length(), i + chunkSize)));
        }
        return chunks;
    }

    /**
     * The article content types: up to 5, and 8, 9 and 10.
     */
    public static boolean isArticle(int contentType) {
        // Takes the number passed in, not this row's field or its article flag. Anything below 6
        // counts, including 0 and negatives; 6 and 7 do not, and neither does anything from 11 up.
        // Example: 5 and 9 give true; 7 and 11 give false.
        return contentType < 6 || contentType == 8 || contentType == 9 || contentType == 10;
    }

    /**
     * The title; with fallback set, the long title when the title is empty.
     */
    public String getTitle(boolean fallback) {
        // Without fallback the title comes back even if it is null or empty. With fallback, an
        // empty title yields longTitle, which may itself be null or empty.
        return fallback && TextUtils.isEmpty(title) ? longTitle : title;
    }

    public boolean mediaNewsIsPraise() {
        // Only a media bean whose praise flag is exactly 1 counts; a missing media bean or any
        // other flag value gives false.
        return mediaBean != null && mediaBean.getIsPraise() == 1;
    }
}
