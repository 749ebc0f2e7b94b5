/*
 * Every content-specific getShareInfo returns an empty ShareInfo for null input. For other input
 * it builds the object through of, which puts one picture into both sharePic and coverImg, and
 * then copies the extra fields that kind of content has. Many fields are both public and behind
 * setters, so callers may write them either way. isCollect, mediaCheckState, sharePoster and
 * localLifePostImageCallback are assigned only inside this class. The two address helpers use
 * android.net.Uri and return empty or opaque addresses unchanged.
 */
package com.dravator.basic.dao.model.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OPostImageCallback;

/**
 * What a share shows and sends: title, summary, picture, address, and the content's id and type.
 * The getShareInfo methods fill it from the content that is shared, with its collect mark and an account content's
 * check state (MediaBean's state, 3: published), which the share sheet's collect reads. A detail page's address carries
 * the detail parameters that convertDetailShareUrl adds; getRemoveDetailParamShareUrl gives it
 * without them (for the poster's QR code).
 */
public class ShareInfo {

    /**
     * These are the query names that convertDetailShareUrl appends, and
     * getRemoveDetailParamShareUrl drops exactly these names, so the two lists must stay in step.
     */
    private static final String[] DETAIL_PARAMS = {"contentType", "contentId", "isLink", "openPraise"};

    public String shareUrl;
    private String shareTitle;
    public String id;
    private String pubTime;
    public boolean hideReport;
    /**
     * Holds the source bean's content type. It is 0 for ShareData, entry, topic and post shares,
     * and 1004 for local-services shares.
     */
    public int type;
    public Bitmap bitmap;
    /**
     * Set only by getTrainShareInfo, from sharePic; null for every other share.
     */
    private String sharePoster;
    /**
     * of fills this with the same picture as sharePic; setCoverImg can make the two differ later.
     */
    private String coverImg;
    /**
     * When non-null, getRemoveDetailParamShareUrl returns this value instead of deriving one from
     * shareUrl.
     */
    private String removeDetailParamShareUrl;
    private int mListPattern;
    public String shareSummary;
    private String mediaId;
    public String channelId;
    public String channelName;
    public String sharePic;
    private O2OPostImageCallback localLifePostImageCallback;
    /**
     * Copied from ArticleDetailResult, NewsArticleBean and MediaBean; stays 0 for every other
     * source.
     */
    private int isCollect;
    public String minId;
    public String minPath;
    public String minType;
    private String liveState;
    /**
     * Copied from getState of ArticleDetailResult and MediaBean only; 0 otherwise.
     */
    private int mediaCheckState;

    public ShareInfo() {
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public boolean getHideReport() {
        return hideReport;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Rebuilds shareUrl without contentType, contentId, isLink and openPraise, keeping every other
     * parameter with its values and order. For example, a query of a=1&contentId=9&b=2 comes back
     * as a=1&b=2.
     */
    public String getRemoveDetailParamShareUrl() {
        if (removeDetailParamShareUrl != null || TextUtils.isEmpty(shareUrl)) {
            return removeDetailParamShareUrl != null ? removeDetailParamShareUrl : shareUrl;
        }
        Uri uri = Uri.parse(shareUrl);
        // Opaque URIs such as mailto: have no hierarchical query, and getQueryParameterNames
        // throws on them, so they are returned unchanged.
        if (uri.isOpaque()) {
            return shareUrl;
        }
        // clearQuery removes the whole query first, and the loop then appends back the names that
        // are kept; the path and fragment stay as they were.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            // Names are compared with String.equals, so a differently cased name such as ContentId
            // is kept.
            if (java.util.Arrays.asList(DETAIL_PARAMS).contains(name)) {
                continue;
            }
            // A repeated name keeps all of its values. getQueryParameters decodes each value, and
            // appendQueryParameter encodes it again.
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public O2OPostImageCallback getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getMinId() {
        return minId;
    }

    public String getMinPath() {
        return minPath;
    }

    public String getMinType() {
        return minType;
    }

    public String getLiveState() {
        return liveState;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    /** The detail page's share address with the content's type, id, link flag and praise switch added. */
    public static String convertDetailShareUrl(String shareUrl, int contentType, String id, boolean isLink, int openPraise) {
        // A null or empty address is returned as given.
        if (TextUtils.isEmpty(shareUrl)) {
            return shareUrl;
        }
        Uri uri = Uri.parse(shareUrl);
        // An address that already has contentId is returned as it is, so calling this twice does
        // not append the parameters twice. Opaque URIs take no query parameters.
        if (uri.isOpaque() || uri.getQueryParameter("contentId") != null) {
            return shareUrl;
        }
        // For example, contentType 2, id "15", isLink true and openPraise 1 append
        // contentType=2&contentId=15&isLink=1&openPraise=1 after any existing query. A null id
        // becomes an empty contentId value.
        return uri.buildUpon()
                .appendQueryParameter("contentType", String.valueOf(contentType))
                .appendQueryParameter("contentId", id == null ? "" : id)
                .appendQueryParameter("isLink", isLink ? "1" : "0")
                .appendQueryParameter("openPraise", String.valueOf(openPraise))
                .build().toString();
    }

    /** The share that a web or client page asks for. */
    public static ShareInfo getShareInfo(ShareData data) {
        if (data == null) {
            return new ShareInfo();
        }
        // The title, description, image and link become the title, summary, picture and address;
        // id stays null and type is 0.
        return of(null, 0, data.getTitle(), data.getDesc(), data.getImgUrl(), data.getLink());
    }

    /** A local-services page's share (type 1004): its poster comes from the page through callback. */
    public static ShareInfo getShareInfo(ShareData data, O2OPostImageCallback callback) {
        // Only the type and callback change from the plain ShareData share, so null data still
        // yields an otherwise empty share of type 1004.
        ShareInfo info = getShareInfo(data);
        info.setType(1004);
        info.localLifePostImageCallback = callback;
        return info;
    }

    /**
     * Null arguments stay null; no value is checked or trimmed here.
     */
    private static ShareInfo of(String id, int type, String title, String summary, String pic, String url) {
        ShareInfo info = new ShareInfo();
        info.setId(id);
        info.setType(type);
        info.setShareTitle(title);
        info.setShareSummary(summary);
        info.setSharePic(pic);
        info.setCoverImg(pic);
        info.setShareUrl(url);
        return info;
    }

    public static ShareInfo getShareInfo(ArticleDetailResult bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // The description becomes the summary and the cover becomes the picture. After that the
        // channel name, collect mark and check state are copied.
        ShareInfo info = of(bean.getId(), bean.getContentType(), bean.getTitle(), bean.getDescription(), bean.getCoverImg(), bean.getUrl());
        info.setChannelName(bean.getChannelName());
        info.isCollect = bean.getIsCollect();
        info.mediaCheckState = bean.getState();
        return info;
    }

    public static ShareInfo getShareInfo(NewsArticleBean bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // Works like the article detail but copies no check state, so mediaCheckState stays 0.
        ShareInfo info = of(bean.getId(), bean.getContentType(), bean.getTitle(), bean.getDescription(), bean.getCoverImg(), bean.getUrl());
        info.setChannelName(bean.getChannelName());
        info.isCollect = bean.getIsCollect();
        return info;
    }

    public static ShareInfo getShareInfo(MediaBean bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // Besides the article fields, this also keeps the account's mediaId.
        ShareInfo info = of(bean.getId(), bean.getContentType(), bean.getTitle(), bean.getDescription(), bean.getCoverImg(), bean.getUrl());
        info.setMediaId(bean.getMediaId());
        info.setChannelName(bean.getChannelName());
        info.isCollect = bean.getIsCollect();
        info.mediaCheckState = bean.getState();
        return info;
    }

    public static ShareInfo getShareInfo(RTFLiveBean bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // Uses the live's own share address and falls back to its url when that address is null or
        // empty.
        String url = TextUtils.isEmpty(bean.getShareUrl()) ? bean.getUrl() : bean.getShareUrl();
        // The program name serves as the summary, and the live's type becomes the share type.
        ShareInfo info = of(bean.getId(), bean.getType(), bean.getTitle(), bean.getLiveProgramName(), bean.getCoverImg(), url);
        info.setChannelName(bean.getChannelName());
        return info;
    }

    public static ShareInfo getShareInfo(EntryDetailResult bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // An entry has no description or picture here, so the title doubles as the summary, the
        // picture is null and the type is 0.
        ShareInfo info = of(bean.getId(), 0, bean.getTitle(), bean.getTitle(), null, bean.getUrl());
        info.setPubTime(bean.getPublishTime());
        return info;
    }

    public static ShareInfo getShareInfo(TopicDetailResult bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // getMTopicLogo supplies both the picture and the cover.
        ShareInfo info = of(bean.getId(), 0, bean.getTitle(), bean.getDescription(), bean.getMTopicLogo(), bean.getUrl());
        info.setPubTime(bean.getPublishTime());
        return info;
    }

    public static ShareInfo getShareInfo(PostData bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // A post gets no address, so shareUrl is null. getUserImg supplies the picture and
        // getCreatetime the publish time.
        ShareInfo info = of(bean.getId(), 0, bean.getTitle(), bean.getContent(), bean.getUserImg(), null);
        info.setPubTime(bean.getCreatetime());
        return info;
    }

    public static ShareInfo getShareInfo(NewsLiveBean bean) {
        if (bean == null) {
            return new ShareInfo();
        }
        // getMCoverImg_s supplies the picture. No address is passed, so shareUrl stays null.
        ShareInfo info = of(bean.getId(), bean.getType(), bean.getTitle(), bean.getDescription(), bean.getMCoverImg_s(), null);
        info.setPubTime(bean.getPublishTime());
        return info;
    }

    /** The share of a training live: the live's share, with the poster picture for the poster share. */
    public static ShareInfo getTrainShareInfo(Context context, NewsLiveBean bean) {
        // A null bean yields an empty share, so sharePoster is null as well.
        ShareInfo info = getShareInfo(bean);
        // The poster is copied from the share picture at this moment; a later setSharePic does not
        // change it.
        info.sharePoster = info.getSharePic();
        return info;
    }
}
