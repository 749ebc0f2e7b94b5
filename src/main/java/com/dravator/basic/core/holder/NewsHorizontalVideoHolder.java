/*
 * Binds a row in a horizontal video list for article and subscription items. bindData first moves
 * the play button inside its ConstraintLayout according to a theme setting. It then colors the
 * text for dark or light mode, reads the title, time, source, id and cover URL from whichever bean
 * the item holds, and rounds and loads the cover. Last, it greys the title when the id is in the
 * read-history cache, and colors it normally otherwise.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.ImageLoader;
import click.guard.ThemeManager;

import advert.DateUtils2;
import advert.HistoryCache;

import app.news.adapter.NewsMultiItemAdapter;

/**
 * 新闻横向视频列表样式
 */
public class NewsHorizontalVideoHolder extends BaseVideoListAdapter<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {
    public NewsHorizontalVideoHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    /**
     * The layout's current constraints are cloned, edited according to the theme's play-button
     * position, and applied back to the same container. If the layout has no iv_play view, nothing
     * changes.
     */
    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        ImageView play = (ImageView) holder.getView(R.id.iv_play);
        if (play != null) {
            ConstraintLayout cl_container_image = (ConstraintLayout) holder.getView(R.id.cl_container_image);
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_container_image);
            int location = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
            switch (location) {
                // Case 1 adds top and right links to the parent and keeps the button's other
                // constraints.
                case 1:
                    set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                // Case 3 first clears every constraint on the button, so only the top-right links
                // remain.
                case 3:
                    set.clear(R.id.iv_play);
                    set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                // Case 4 drops only the bottom link before pinning to the top. Case 5 drops only
                // the left link before pinning to the right.
                case 4:
                    set.clear(R.id.iv_play, ConstraintSet.BOTTOM);
                    set.connect(R.id.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    break;
                case 5:
                    set.clear(R.id.iv_play, ConstraintSet.LEFT);
                    set.connect(R.id.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                // Any other value, including 2, applies the cloned constraints unchanged.
                default:
                    break;
            }
            set.applyTo(cl_container_image);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        setVideoPlayBtnPosition(holder);
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        TextView tv_title = holder.getTextView(R.id.tv_title);
        TextView tv_time = holder.getTextView(R.id.tv_time);
        TextView tv_source = holder.getTextView(R.id.tv_source);
        // titleColor holds a resource id, not a color. It is resolved at the end, and only for
        // unread items.
        int titleColor;
        if (ThemeManager.getInstance().isDarkMode()) {
            titleColor = R.color.color_dd;
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            titleColor = R.color.color_22;
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        // id and imgUrl stay null when the item is neither an article nor a subscription, or when
        // its bean is null. In that case the text views keep their earlier text.
        String id = null;
        String imgUrl = null;
        if (newsItemBean.isArticle()) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean != null) {
                id = articleBean.getId();
                imgUrl = articleBean.getMCoverImg_s();
                // A non-empty short title wins over the full title. The subscription branch below
                // uses the same rule.
                tv_title.setText(TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
                tv_time.setText(DateUtils2.formatTime(articleBean.getPublishTime(), false));
                tv_source.setText(articleBean.getSourceName());
            }

        } else if (newsItemBean.isSubscribe()) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                imgUrl = mediaBean.getCoverImg_s();
                tv_title.setText(TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                tv_time.setText(DateUtils2.formatTime(mediaBean.getPublishTime(), false));
                tv_source.setText(mediaBean.getSourceName());
            }
        }
        RCImageView imageView = holder.findView(R.id.iv_pic);
        // When the app is set to rounded images, only the top two corners are rounded, using the
        // holder's radius converted from dp to pixels. Otherwise all corners are set to 0.
        if (BaseApplication.instance().isRoundImg()) {
            imageView.setTopLeftRadius(SizeUtils.dp2px(holder.getRoundRadius()));
            imageView.setTopRightRadius(SizeUtils.dp2px(holder.getRoundRadius()));
        } else {
            imageView.setRadius(0);
        }
        ImageLoader.loadImageWithPlaceholders(0, imageView.getContext(), imageView, imgUrl, R.drawable.vc_default_image_16_9,
                R.drawable.vc_default_image_16_9);
        // The read check runs after the theme branch, so a read item is always color_99 in both
        // dark and light mode.
        if (HistoryCache.getInstance().getReadIds().contains(id)) {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_99));
        } else {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(titleColor));
        }
    }
}
