/*
 * Binds a news article or subscribed-media item to an inline video card and sends playback
 * statistics. bindData fills the shared videoPlayer field, the cover, title, click routing and a
 * GSY callback. That callback's prepare, complete, auto-complete and error events go to
 * onVideoStart, onVideoStop and onVideoEnd, which send start or end statistics. bindData also
 * records mPositionId and playUrl, which setVideoNetStatus and the floating-window button read
 * later, so both act on the item bound last. Several public methods return fixed values that a
 * subclass may override to change the card.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import router.RouterHelper;

import click.guard.AppContext;
import click.guard.DensityUtil2;
import click.guard.StringUtils2;

import statistics.StatisticsManager;

import advert.DateUtils2;
import advert.TitleColorUtils;

import com.yhao.floatwindow.FloatWindow;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.news.adapter.NewsListAdapter2;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

public class NewsVideoHolder extends NewsCardViewHolder {

    /**
     * Player of the most recently bound item, reassigned on every bindData. setBottomInfo uses it
     * unguarded, so it must run after bindData assigns it, as bindData's own calls do.
     */
    public XYVideoPlayer videoPlayer;
    public TextView rl_small_cover;
    /**
     * Id of the article or media bound last. setVideoNetStatus reacts only to events carrying this
     * id. It keeps its old value when an item is neither an article nor a subscription.
     */
    private String mPositionId;

    /**
     * Play address of the last bound item, passed to the floating player when the small-window
     * button is tapped.
     */
    public String playUrl;

    public NewsVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Adds a full-size overlay to the video container when the list pattern is 8 and removes it
     * for any other pattern, so a recycled row never keeps a stale mask. The overlay is looked up
     * by the id it is given, 8, so repeated binds reuse one view and only re-attach the listener.
     */
    private void addMaskCoverForVerticalVideo(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getViewOrNull(R.id.container_video);
        // Layouts without the video container get no mask at all.
        if (constraintLayout == null) {
            return;
        }
        View viewMask = constraintLayout.findViewById(8);
        if (newsItemBean.getMListpattern() == 8) {
            if (viewMask == null) {
                // Transparent overlay that forwards clicks to the item click listener
                viewMask = new View(holder.context);
                viewMask.setId(8);
                // Height 0, with top and bottom tied to the parent, stretches the mask to the
                // container's full height.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                viewMask.setLayoutParams(layoutParams);
                constraintLayout.addView(viewMask);
            }
            // Set on every bind, not only on creation, so the captured position always matches the
            // current item.
            viewMask.setOnClickListener(v -> {
                if (getAdapter().getOnItemClickListener() != null) {
                    getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, position);
                }
            });
        } else {
            if (viewMask != null) {
                constraintLayout.removeView(viewMask);
            }
        }
    }

    /**
     * Chooses the player tag: the adapter's channel id if it has a channel, else the article or
     * media id, else an empty string for a null item, null bean or other item kind. E.g. with no
     * channel and an article whose id is "a1", the tag is "a1".
     */
    public String getVideoTag(NewsItemBean newsItemBean) {
        if (getAdapter().getChannel() != null) {
            return getAdapter().getChannel().getId();
        } else {
            if (newsItemBean == null) {
                return "";
            }
            if (newsItemBean.isArticle()) {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (articleBean == null) {
                    return "";
                }
                return articleBean.getId();
            } else if (newsItemBean.isSubscribe()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean == null) {
                    return "";
                }
                return mediaBean.getId();
            } else {
                return "";
            }
        }
    }

    public boolean isCoverImageRound() {
        return true;
    }

    /**
     * Used for auto-complete and play errors. It sends end statistics, leaves fullscreen first if
     * needed, then releases every video through AudioPlayerManager.
     */
    public void onVideoEnd(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer gsyVideoPlayer, int position) {
        onVideoStatisticEnd(newsItemBean);
        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
            gsyVideoPlayer.onBackFullscreen();
        }
        AudioPlayerManager.releaseAllVideos();
    }

    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer gsyVideoPlayer) {
        onVideoStatisticStart(newsItemBean);
    }

    /**
     * The adapter's channel id and name win, and each falls back to the item's own value
     * separately when empty. A report can therefore mix the adapter's id with the item's name. The
     * fixed arguments false and 1.0 are passed as they stand.
     */
    public void onVideoStatisticEnd(NewsItemBean newsItemBean) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            channelId = newsItemBean.getChannelId();
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = newsItemBean.getChannelName();
        }

        StatisticsManager.getInstance().trackVideoEnd(false, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), channelId, channelName,1.0);

    }

    /**
     * Uses the same channel fallback as onVideoStatisticEnd. Reports both a play and a video
     * start, then hands an AddCountEvent with 0 to EventBus.getDefault().post.
     */
    public void onVideoStatisticStart(NewsItemBean newsItemBean) {
        String channelId = getAdapter().getChannelId();
        String channelName = getAdapter().getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            channelId = newsItemBean.getChannelId();
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = newsItemBean.getChannelName();
        }
        StatisticsManager.getInstance().trackPlay(newsItemBean.getId(), newsItemBean.getTitle(), channelId, channelName);
        StatisticsManager.getInstance().trackVideoStart(true, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), channelId, channelName);
        EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
    }

    /**
     * Used for onComplete. Unlike onVideoEnd, it only sends end statistics and neither leaves
     * fullscreen nor releases players.
     */
    public void onVideoStop(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer gsyVideoPlayer) {
        onVideoStatisticEnd(newsItemBean);
    }

    /**
     * Visibility that bindData applies to the player's own title view. GONE keeps the title only
     * in the card's tv_news_title.
     */
    public int getPlayTitleVisible() {
        return View.GONE;
    }

    /**
     * After the base bottom info, the start button is clickable only while the paywall icon is
     * GONE, so a VISIBLE or INVISIBLE paywall blocks starting from it. Layouts without the paywall
     * view leave the button as it was.
     */
    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.setBottomInfo(holder, newsItemBean, position);
        ImageView iv_paywall = (ImageView) holder.getViewOrNull(R.id.iv_paywall);
        if (iv_paywall != null) {
            videoPlayer.getStartButton().setClickable(iv_paywall.getVisibility() == View.GONE);
        }
    }

    /**
     * Handles a network change for the item whose id equals mPositionId; a null player or empty id
     * returns at once. WIFI hides the network overlay. MOBILE clicks the start button if
     * AudioPlayerManager reports something playing, then shows the overlay. Any other type string
     * changes nothing.
     */
    public void setVideoNetStatus(String id, String type) {
        if (videoPlayer == null || TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.equals(id, mPositionId)) {
            if (TextUtils.equals(type, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(type, "MOBILE")) {
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        // In fullscreen the controls on screen belong to a separate full-window
                        // player, so its start button is clicked instead. If none is returned,
                        // nothing is clicked.
                        GSYVideoControlView gsyVideoControlView = videoPlayer.getFullWindowPlayer();
                        if (gsyVideoControlView != null) {
                            gsyVideoControlView.getStartButton().performClick();
                        }
                    } else {
                        videoPlayer.getStartButton().performClick();
                    }
                }
                // Shown on mobile networks even when nothing was playing.
                videoPlayer.setNetworkBgStatus(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        setBottomShareCommentPraise(holder, newsItemBean, position);
        // Shown only while a floating window is showing and the content id recorded in
        // CoreApplication equals this item's id; hidden otherwise, which also resets recycled
        // rows.
        rl_small_cover = holder.getViewOrNull(R.id.rl_small_cover);
        if (rl_small_cover != null) {
            // An empty listener still makes the view clickable, so taps on it are consumed there
            // rather than passed on.
            rl_small_cover.setOnClickListener(v -> {

            });
            if (FloatWindow.get() != null && FloatWindow.get().isShowing() && newsItemBean.getId().equals(CoreApplication.instance().getContentId())) {
                rl_small_cover.setVisibility(View.VISIBLE);
            } else {
                rl_small_cover.setVisibility(View.GONE);
            }
        }

        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setContentId(newsItemBean.getContentId());
        videoPlayer.setContentType(newsItemBean.getContentType());
        videoPlayer.setShowSmall(true);
        videoPlayer.setDetailed(false);
        videoPlayer.setUnPlay(getAdapter().isShowCount());
        // Reset on every bind so a recycled row does not keep an earlier item's network overlay.
        // setVideoNetStatus shows it again when needed.
        videoPlayer.setNetworkBgStatus(View.GONE);
        // The close button appears only for list type 107 and only on items that are not fixed.
        holder.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter2) getAdapter()).listType == 107 && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        ImageView iv_news_close = holder.getViewOrNull(R.id.iv_news_close);
        if (iv_news_close != null) {
            iv_news_close.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }
        RCRelativeLayout container = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        if (container != null) {
            // Rounded 4 dp corners need both the app-wide setting and isCoverImageRound. Otherwise
            // radius 0 clears rounding left on a recycled view.
            if (BaseApplication.instance().isRoundImg() && isCoverImageRound()) {
                container.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                container.setRadius(0);
            }
        }
        addMaskCoverForVerticalVideo(holder, newsItemBean, position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);

        // Articles and subscriptions take separate branches. Any other kind keeps the cover, URL,
        // playUrl and mPositionId from an earlier bind.
        if (newsItemBean.isArticle()) {
            NewsArticleBean dataNews = newsItemBean.getArticleBean();
            mPositionId = dataNews.getId();
            videoPlayer.loadCoverImage(dataNews.getMCoverImg_s(), R.drawable.vc_default_image_16_9, true);
            // A duration of 0 shows an empty label rather than a formatted zero.
            videoPlayer.setCoverDurationTxt(dataNews.getDuration() != 0 ? DateUtils2.formatDuration(dataNews.getDuration()) : "");
            String title = newsItemBean.getTitle();
            holder.setTextOrHide(R.id.tv_news_title, newsItemBean.getTitle());
            TextView mTvNewsTitle = (TextView) holder.getView(R.id.tv_news_title);
            holder.limitTwoLines(mTvNewsTitle);
            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(title);
            }
            if (isReadDistinguished()) {
                TitleColorUtils.applyTitleColor(mTvNewsTitle, dataNews.getId());
            }
            // VR videos open in the dedicated VR player
            if (!TextUtils.isEmpty(dataNews.getTally()) && dataNews.getTally().contains("VR")) {
                videoPlayer.getSurfaceContainer().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's current praise count is copied onto the article before it is
                        // handed to the VR screen.
                        dataNews.setPraiseCount(newsItemBean.getPraiseCount());
                        RouterHelper.getInstance().build("/news/VRVideoActivity")
                                .withParcelable("data", dataNews)
                                .navigation();
                    }
                });
                videoPlayer.getStartButton().setOnClickListener(v -> {
                    RouterHelper.getInstance().build("/news/VRVideoActivity")
                            .withParcelable("data", dataNews)
                            .navigation();
                });
            } else {
                // The player handles its own taps again, replacing any VR routing left on a
                // recycled view.
                videoPlayer.getSurfaceContainer().setOnClickListener(videoPlayer);
                videoPlayer.getStartButton().setOnClickListener(videoPlayer);
            }
            videoPlayer.setUpLazy(dataNews.getPlayUrl(), true, null, null, title);
            playUrl = dataNews.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(newsItemBean));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, newsItemBean, position);
        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            mPositionId = mediaBean.getId();
            String title;
            // Prefers the short title and falls back to the full title when the short one is
            // empty.
            if (TextUtils.isEmpty(mediaBean.getShorttitle())) {
                title = mediaBean.getTitle();
            } else {
                title = mediaBean.getShorttitle();
            }
            if (isShowVideoCoverTitle()) {
                videoPlayer.setCoverTitle(title);
            }
            holder.setTextOrHide(R.id.tv_news_title, title);
            TextView mTvMediaTitleHeader = (TextView) holder.getView(R.id.tv_news_title);
            holder.limitTwoLines(mTvMediaTitleHeader);
            if (isReadDistinguished()) {
                TitleColorUtils.applyTitleColor(mTvMediaTitleHeader, mediaBean.getId());
            }
            videoPlayer.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9, true);
            videoPlayer.setUpLazy(mediaBean.getPlayUrl(), true, null, null, title);
            videoPlayer.setCoverDurationTxt(mediaBean.getDuration() != 0 ? DateUtils2.formatDuration(mediaBean.getDuration()) : "");
            playUrl = mediaBean.getPlayUrl();
            videoPlayer.setPlayTag(getVideoTag(newsItemBean));
            videoPlayer.setPlayPosition(position);
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
            setBottomInfo(holder, newsItemBean, position);
        }
        // The subscribe header is set up for every item kind, after either branch.
        setSubscribeHeader(holder, newsItemBean, position);
        ImageView iv_calendar = holder.getViewOrNull(R.id.iv_calendar);
        if (iv_calendar != null) {
            iv_calendar.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }
        videoPlayer.getTitleTextView().setVisibility(getPlayTitleVisible());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        // Set again here so the position also applies to items of neither kind.
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // Event mapping: prepared sends start statistics, complete only sends end statistics, and
        // auto-complete and error also leave fullscreen and release all videos. A new callback is
        // set on every bind, capturing this bind's item and position.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                onVideoEnd(holder, newsItemBean, videoPlayer, position);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                onVideoStop(holder, newsItemBean, videoPlayer);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                onVideoEnd(holder, newsItemBean, videoPlayer, position);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                onVideoStart(holder, newsItemBean, videoPlayer);
            }
        });
        if (videoPlayer.getGSYVideoManager() != null) {
            // When this row's root view is not focusable and the manager reports playback, all
            // videos are released during the bind.
            if (!holder.rootView.isFocusable() && videoPlayer.getGSYVideoManager().isPlaying()) {
                AudioPlayerManager.releaseAllVideos();
            }
        }

        // List type 111 shows the media praise count with a praised or unpraised icon; every other
        // type hides the count.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(StringUtils2.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Continue playback in a floating window
                if (PermissionUtils.checkOverlayPermission(videoPlayer.getContext())) {
                    // The position is read before releaseAllVideos so the floating player can
                    // resume from the same point after the inline one is released.
                    long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
                    AudioPlayerManager.releaseAllVideos();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    floatPlayerView.setVideoInfo(playUrl, newsItemBean.getId(), newsItemBean.getContentType(), newsItemBean.getTitle(), currentPosition);

                    // The window is 224 by 126 dp. x = screen width − 224 dp puts its right edge
                    // at the screen's right edge. y = screen height − 226 dp puts its bottom 100
                    // dp above the screen's bottom.
                    FloatWindow.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtil2.dp2px(224.0F))
                            .setHeight(DensityUtil2.dp2px(126.0F))
                            .setX(DensityUtil2.getScreenWidth(AppContext.getContext()) - DensityUtil2.dp2px(224.0F))
                            .setY(DensityUtil2.getScreenHeight(AppContext.getContext()) - DensityUtil2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindow.get().show();
                }
            }
        });
    }

    /**
     * When true, both branches also draw the title on the video cover.
     */
    public boolean isShowVideoCoverTitle() {
        return true;
    }

    /**
     * When true, the title color is set through TitleColorUtils using the article or media id.
     */
    public boolean isReadDistinguished() {
        return true;
    }

}
