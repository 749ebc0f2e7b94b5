/*
 * Holds a page's content and tracking fields and carries them through a Parcel. writeToParcel
 * writes 24 values, 20 strings and 4 ints, and the protected constructor reads them back in the
 * same sequence. CREATOR links the two for Parcel and Bundle reads. Every field has a plain getter
 * and setter, and only trackFlag starts at a non-zero value.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes the page a user is on for the recommendation/statistics tracker (page view, leave,
 * duration, switch). Passed between screens in bundles, so it is Parcelable; the fields cross the
 * parcel in the declared order. A trackFlag of 0 keeps the page out of the leave report.
 */
public class PageInfoBean implements Parcelable {
    /**
     * The string fields default to null; writeString and readString carry a null through the
     * parcel as null.
     */
    private String id;
    private String contentId;
    /**
     * contentType, type and state are ints and start at 0.
     */
    private int contentType;
    private int type;
    private String title;
    private String url;
    private String shareUrl;
    private String publishTime;
    private String createTime;
    private int state;
    private String channelId;
    private String channelName;
    private String mediaId;
    private String mediaName;
    private String sourceContentId;
    private String pageId;
    private String pageName;
    private String pageType;
    private String pageCode;
    private String pageTitle;
    private String pageUrl;
    private String pageSource;
    /**
     * Starts at 1 only for beans made with the no-arg constructor. The parcel constructor
     * overwrites it with the written value, so a 0 set by the sender is kept.
     */
    private int trackFlag = 1;
    /** A live page's state (shares of type 7). */
    private String liveState;

    /**
     * Leaves the strings null, the other three ints at 0 and trackFlag at 1.
     */
    public PageInfoBean() {
    }

    /**
     * Must read exactly what writeToParcel writes, with the same types in the same positions. For
     * example, if writeToParcel wrote liveState before trackFlag, readInt here would take the
     * string's bytes as the flag.
     */
    protected PageInfoBean(Parcel in) {
        id = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        type = in.readInt();
        title = in.readString();
        url = in.readString();
        shareUrl = in.readString();
        publishTime = in.readString();
        createTime = in.readString();
        state = in.readInt();
        channelId = in.readString();
        channelName = in.readString();
        mediaId = in.readString();
        mediaName = in.readString();
        sourceContentId = in.readString();
        pageId = in.readString();
        pageName = in.readString();
        pageType = in.readString();
        pageCode = in.readString();
        pageTitle = in.readString();
        pageUrl = in.readString();
        pageSource = in.readString();
        // Read back rather than left at the default, so a 0 survives the trip.
        trackFlag = in.readInt();
        // The last value in the parcel; a new field added here must also be added at the end of
        // writeToParcel.
        liveState = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getSourceContentId() {
        return sourceContentId;
    }

    public void setSourceContentId(String sourceContentId) {
        this.sourceContentId = sourceContentId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public int getTrackFlag() {
        return trackFlag;
    }

    public void setTrackFlag(int trackFlag) {
        this.trackFlag = trackFlag;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order the parcel constructor reads; changing one side alone misaligns
        // every value after the change.
        dest.writeString(id);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(shareUrl);
        dest.writeString(publishTime);
        dest.writeString(createTime);
        dest.writeInt(state);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeString(sourceContentId);
        dest.writeString(pageId);
        dest.writeString(pageName);
        dest.writeString(pageType);
        dest.writeString(pageCode);
        dest.writeString(pageTitle);
        dest.writeString(pageUrl);
        dest.writeString(pageSource);
        // trackFlag goes as an int, then liveState, matching the last two reads.
        dest.writeInt(trackFlag);
        dest.writeString(liveState);
    }

    /**
     * Parcel and Bundle readers need this to rebuild the bean; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel in) {
            return new PageInfoBean(in);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PageInfoBean[size];
        }
    };
}
