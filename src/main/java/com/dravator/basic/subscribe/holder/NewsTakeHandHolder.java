/*
 * Binds a news item as a portrait card: cover image, visit and praise counts with icons, and a
 * title, all taken from the item and its media bean. Items without a media bean are skipped, so
 * the row keeps whatever a previous bind left in it.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import click.guard.ImageLoader;
import click.guard.StringUtils2;

import app.news.adapter.NewsListAdapter2;

public class NewsTakeHandHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsTakeHandHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        if (null == mediaBean) {
            // This early return leaves a recycled row's cover, counts and title unchanged.
            return;
        }
        ImageView ivCover = holder.getImageView(R.id.iv_cover);
        // The 9:16 default drawable stands in while the cover loads or when it cannot be shown.
        ImageLoader.loadImageWithScale(2, holder.getContext(), ivCover, mediaBean.getCoverImg(), R.drawable.vc_default_image_9_16);

        TextView tvWatchCount = holder.getTextView(R.id.tv_pai_visit_count);
        tvWatchCount.setVisibility(View.VISIBLE);
        // The visit count comes from the news item itself, not from the media bean, and
        // StringUtils2.formatCount turns it into display text.
        tvWatchCount.setText(StringUtils2.formatCount(newsItemBean.getMediaNewsVisitCount()));
        Drawable drawWatch = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
        // first or the icon has zero size.
        drawWatch.setBounds(0, 0, drawWatch.getMinimumWidth(), drawWatch.getMinimumHeight());
        tvWatchCount.setCompoundDrawables(drawWatch, null, null, null);

        TextView tvPraiseCount = holder.getTextView(R.id.tv_pai_praise_count);
        tvPraiseCount.setVisibility(View.VISIBLE);
        // The praise count also comes from the news item, while the praised state below comes from
        // the media bean.
        tvPraiseCount.setText(StringUtils2.formatCount(newsItemBean.getMediaDetailPraiseCount()));
        Drawable drawPraise = null;
        // Only an isPraise value of 1 selects the filled praise icon; any other value uses the
        // white one.
        if (mediaBean.getIsPraise() == 1) {
            drawPraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
        } else {
            drawPraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
        }
        drawPraise.setBounds(0, 0, drawPraise.getMinimumWidth(), drawPraise.getMinimumHeight());
        tvPraiseCount.setCompoundDrawables(drawPraise, null, null, null);

        // The short title is preferred; an empty or null short title falls back to the full title.
        holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());

        // The calendar icon is hidden on every card of this type.
        holder.getImageView(R.id.iv_calendar).setVisibility(View.GONE);
    }
}
