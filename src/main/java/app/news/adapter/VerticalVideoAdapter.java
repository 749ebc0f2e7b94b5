/*
 * Feeds a vertical short-video pager from news items. Subscription items are bound by
 * MediaVerticalVideoHolder and articles by NormalVerticalVideoHolder, both with the same layout.
 * The adapter keeps a praise flag, a comment flag, an extras map keyed by article id and a
 * VideoPlayerListener, and exposes them through getters. When praise is off, onBindViewHolder
 * clears praise on each item's bean before the base class binds it. addPraise2 finds an article's
 * extras entry and applies a praise change to whichever bean type that entry holds.
 */
package app.news.adapter;

import video.BaseVideoListAdapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

public class VerticalVideoAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int MAX_ITEMS = 100;
    public static final int TYPE_SUBSCRIBE = 1;
    public static final int TYPE_ARTICLE = 2;

    public VideoPlayerListener listener;
    public HashMap<String, Object> extras;
    public boolean praiseEnabled;
    public boolean commentEnabled;
    public boolean autoPlay;
    public VerticalVideoAdapter(Context context) {
        // The short constructor passes no extras and turns praise and comments on.
        this(context, null, true, true);
    }

    @Override
    public BaseVideoListAdapter findHolder(int position, String url) {
        return super.findHolder(position, url);
    }

    /**
     * Returns the bean's addPraise result, or 0 when extras is null, the id is absent, or the
     * entry is neither a MediaBean nor an ArticleDetailResult.
     */
    public int addPraise2(String articleId, boolean isPraise) {
        if (null != extras && extras.containsKey(articleId)) {
            Object data = extras.get(articleId);
            if (data instanceof MediaBean) {
                return ((MediaBean) data).addPraise(isPraise);
            } else if (data instanceof ArticleDetailResult) {
                return ((ArticleDetailResult) data).addPraise(isPraise);
            }
        }
        return 0;
    }

    public VerticalVideoAdapter.VideoPlayerListener getListener() {
        return listener;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    @Override
    public String getItemKey(NewsItemBean t) {
        return t.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        int contentType = item.getContentType();
        // Any content type that isSubscribe rejects, including unknown ones, becomes TYPE_ARTICLE.
        if (NewsItemBean.isSubscribe(contentType)) {
            return TYPE_SUBSCRIBE;
        } else {
            return TYPE_ARTICLE;
        }
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public boolean isPraiseEnabled() {
        return praiseEnabled;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The fields are assigned before the holders are registered. Both view types share the same
     * layout and differ only in holder class.
     */
    public VerticalVideoAdapter(Context context, HashMap<String, Object> extras, boolean praiseEnabled, boolean commentEnabled) {
        super(context);
        this.extras = extras;
        this.praiseEnabled = praiseEnabled;
        this.commentEnabled = commentEnabled;
        registerHolder(TYPE_SUBSCRIBE, R.layout.item_short_video, MediaVerticalVideoHolder.class);
        registerHolder(TYPE_ARTICLE, R.layout.item_short_video, NormalVerticalVideoHolder.class);
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        // When praise is disabled for this adapter, praise is turned off on each item.
        // The change is made on the bean itself before super binds,
        // so the holder sees it and it stays on the bean.
        if (!praiseEnabled) {
            NewsItemBean item = getItem(position);
            if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                // A missing MediaBean or ArticleBean is skipped, and the item binds as it is.
                if (mediaBean != null) {
                    mediaBean.setOpenPraise(0);
                }
            } else {
                NewsArticleBean articleBean = item.getArticleBean();
                if (articleBean != null) {
                    articleBean.setOpenPraise(0);
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Every member has an empty default, so a screen implements only the events it handles.
     * onVideoChanged, onSeekTo and onShareClick hand on to onBindPlayer, onSaveProgress and onMoreClick,
     * the names the media short-video screen implements.
     */
    public interface VideoPlayerListener {

        /**
         * onBindPlayer receives the url as its id argument.
         */
        default void onVideoChanged(String url, XYVerticalPlayer player) { onBindPlayer(url, player); }
        default void onProgressUpdate(int url, long progress) {}

        default void startTracking() {}

        default void stopTracking() {}

        default void onPlayStateChanged(int playState) {}

        default void onPageSelected(int position) {}

        /**
         * The id is passed on unchanged into onSaveProgress's position parameter.
         */
        default void onSeekTo(long progress, int id) { onSaveProgress(progress, id); }

        default void onPraiseClick(int mediaId) {}

        default void onCommentClick(int mediaId) {}

        /**
         * The media id reaches onMoreClick as its position parameter.
         */
        default void onShareClick(int mediaId) { onMoreClick(mediaId); }

        default void onFollowClick(int position) {}

        default void onBindPlayer(String id, XYVerticalPlayer player) {}

        default void onSaveProgress(long progress, int position) {}

        default void onBackClick(int position) {}

        default void onOpenMedia(int position, long curDuration) {}

        default void onMoreClick(int position) {}

        default void onHomeChannelClick(int position) {}
    }
}
