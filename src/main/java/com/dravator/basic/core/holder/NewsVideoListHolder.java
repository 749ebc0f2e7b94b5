/*
 * Binds an article item to a list video player: cover, title, lazily prepared play URL, fullscreen
 * button and an auto-complete callback, then source, time and theme colors. Only the item's
 * article bean is read, so every item bound here must carry one. The videoPlayer field is
 * reassigned on each bind.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.ColorUtils2;

import advert.DateUtils2;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.news.adapter.NewsListAdapter2;

import audioplayer.AudioPlayerManager;

public class NewsVideoListHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public XYVideoPlayer videoPlayer;

    public NewsVideoListHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Paints the three special labels and tv_top in the theme color. tv_top also gets a rounded
     * background built from 0.5 dp and 1 dp sizes, the theme color, and the theme color at 0.06
     * alpha.
     */
    private void setTheme(XYBaseViewHolder holder) {

        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        holder.setTextColor(R.id.tv_news_special1, themeColor);
        holder.setTextColor(R.id.tv_news_special2, themeColor);
        holder.setTextColor(R.id.tv_news_special3, themeColor);

        TextView textView = holder.getTextView(R.id.tv_top);
        if (textView != null) {
            textView.setTextColor(themeColor);
            textView.setBackground(ColorUtils2.createRoundRectDrawable(
                    SizeUtils.dp2px(0.5f),
                    themeColor,
                    ColorUtils.setAlphaComponent(themeColor, 0.06f)
                    , SizeUtils.dp2px(1.0f)));
        }

    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemData, int position) {
        NewsArticleBean dataNews = itemData.getArticleBean();
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());

        videoPlayer = holder.getView(R.id.video_view);

        videoPlayer.loadImage(dataNews.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The short title wins when non-empty; the same choice is made again for setUpLazy's
        // title.
        String title = TextUtils.isEmpty(dataNews.getShorttitle()) ? dataNews.getTitle() : dataNews.getShorttitle();
        videoPlayer.setTitle(title);

        videoPlayer.setUpLazy(dataNews.getPlayUrl(), true, null, null, TextUtils.isEmpty(dataNews.getShorttitle()) ? dataNews.getTitle() : dataNews.getShorttitle());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });

        // The tag is always the article id here, with no channel-based tag.
        videoPlayer.setPlayTag(dataNews.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // Only auto-complete is overridden: it leaves fullscreen first, then releases every video.
        // Other events keep GSYSampleCallBack's behavior.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
            }
        });

        holder.setTextOrHide(R.id.tv_news_source, itemData.getSourceName());
        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(itemData.getPublishTime(), false, false));
        // Theme colors are applied last, after all text is set.
        setTheme(holder);
    }

}
