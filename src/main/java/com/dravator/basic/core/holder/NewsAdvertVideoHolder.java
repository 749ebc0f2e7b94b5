/*
 * Binds a video advert into an AdvertVideoPlayer. The container's corners are rounded only when
 * the app enables round images. The player is set up from the advert's cover and video URL to play
 * on a loop, with no title, fullscreen or back buttons. Taps on its surface are forwarded to the
 * list adapter's item click listener. getVideoTag and the adapter position tag the player so each
 * item's playback can be told apart. The advert label is shown, with a fixed text as the default.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.news.adapter.NewsListAdapter2;

import audioplayer.AudioPlayerManager;

public class NewsAdvertVideoHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {


    public NewsAdvertVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * The adapter's channel id wins whenever a channel is set. Otherwise the tag is the article id
     * for articles or the media id for subscribe items, and an empty string in every other case,
     * including a null item or a missing bean.
     */
    public String getVideoTag(NewsItemBean newsItemBean) {
        if (getAdapter().getChannel() != null) {
            return getAdapter().getChannel().getId();
        }
        if (newsItemBean == null) {
            return "";
        }
        if (newsItemBean.isArticle()) {
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            if (newsArticleBean == null) {
                return "";
            }
            return newsArticleBean.getId();
        }
        if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean == null) {
                return "";
            }
            return mediaBean.getId();
        }
        return "";
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        final RCRelativeLayout container = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        if (container != null) {
            // The radius is set in both branches, so a recycled container never keeps the radius
            // from a previous bind.
            if (BaseApplication.instance().isRoundImg()) {
                container.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                container.setRadius(0);
            }
        }
        final AdvertBean advertBean = newsItemBean.getAdvertBean();
        if (advertBean != null) {
            final AdvertVideoPlayer view = holder.getView(R.id.video_view);
            view.setPlayButtonPosition(2);
            // The lambda captures the position from this bind. The tap is passed on only if the
            // adapter has an item click listener.
            view.getSurfaceContainer().setOnClickListener(v -> {
                if (getAdapter().getOnItemClickListener() != null) {
                    getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, position);
                }
            });
            view.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            view.setThumbPlay(true);
            view.setDetailed(false);
            view.setUnPlay(getAdapter().isShowCount());
            view.setNetworkBgStatus(View.GONE);
            view.loadImage(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
            // setUpLazy records the video URL without preparing playback, so loading waits until
            // the item is actually played.
            view.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);
            view.setLooping(true);
            // This tag, together with the play position set next, identifies which list item the
            // player belongs to.
            String videoTag = getVideoTag(newsItemBean);
            view.setPlayTag(videoTag);
            view.setPlayPosition(position);
            view.getTitleTextView().setVisibility(View.GONE);
            view.getFullscreenButton().setVisibility(View.GONE);
            view.getBackButton().setVisibility(View.GONE);
            view.setShowPauseCover(true);
            view.setReleaseWhenLossAudio(true);
            // The player's video manager can be null, so the playing state is read only when one
            // exists.
            if (view.getGSYVideoManager() != null) {
                // Pause the audio player while a video is playing in an unfocused item
                if (!holder.rootView.isFocusable() && view.getGSYVideoManager().isPlaying()) {
                    AudioPlayerManager.pause();
                }
            }

            String label = advertBean.getLabel();
            // The advert label falls back to the same fixed text as the picture advert, so the
            // label is never hidden.
            if (TextUtils.isEmpty(label)) {
                label = "广告";
            }
            holder.setTextOrHide(R.id.tv_label, label);
        }
    }

}
