/*
 * Binds a news row with a 16:9 picture for NewsListAdapter2, and the adapter's listType decides
 * which extras appear. A close button appears only in list type 107 for items that are not fixed,
 * and its taps go to the adapter's item view click listener. Article items also get a cover image,
 * a title, a time, a source and up to three tags taken from the comma-separated tally. In list
 * type 111 a praise count with a praised or unpraised icon is shown; in every other type it is
 * hidden. setTheme runs last and recolours the tag views and the optional top label with the theme
 * colour.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.ColorUtils2;
import click.guard.StringUtils2;

import advert.DateUtils2;
import advert.TitleColorUtils;

import app.news.adapter.NewsListAdapter2;

public class NewsShortVideoHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {
    public ImageView iv;

    public NewsShortVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * tv_top may be absent from the layout, so it is styled only when found. Its background uses
     * the theme colour at alpha 0.06, about 15 of 255, as one colour argument, with dp-converted
     * size arguments.
     */
    private void setTheme(XYBaseViewHolder holder) {
        int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
        holder.setTextColor(R.id.tv_news_special1, themeColorRes);
        holder.setTextColor(R.id.tv_news_special2, themeColorRes);
        holder.setTextColor(R.id.tv_news_special3, themeColorRes);
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            tvTop.setTextColor(themeColorRes);
            tvTop.setBackground(ColorUtils2.createRoundRectDrawable(SizeUtils.dp2px(0.5f), themeColorRes, ColorUtils.setAlphaComponent(themeColorRes, 0.06f), SizeUtils.dp2px(1)));
        }
    }

    /**
     * Shows up to three tags from the comma-separated tally, and each tag view without a segment
     * is hidden. For example, "a,b" shows "a" and "b" and hides the third view. String.split drops
     * trailing empty segments, so "," yields an empty array and all three views are hidden.
     */
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean newsItemBean) {
        TextView tv_special1 = (TextView) holder.getView(R.id.tv_news_special1);
        TextView tv_special2 = (TextView) holder.getView(R.id.tv_news_special2);
        TextView tv_special3 = (TextView) holder.getView(R.id.tv_news_special3);
        String tally = newsItemBean.getTally();
        if (TextUtils.isEmpty(tally)) {
            tv_special1.setVisibility(View.GONE);
            tv_special2.setVisibility(View.GONE);
            tv_special3.setVisibility(View.GONE);
        } else {
            String[] splits = tally.split(",");
            if (splits.length > 2) {
                tv_special3.setVisibility(View.VISIBLE);
                tv_special3.setText(splits[2]);
            } else {
                tv_special3.setVisibility(View.GONE);
            }
            if (splits.length > 1) {
                tv_special2.setVisibility(View.VISIBLE);
                tv_special2.setText(splits[1]);
            } else {
                tv_special2.setVisibility(View.GONE);
            }
            if (splits.length > 0) {
                tv_special1.setVisibility(View.VISIBLE);
                tv_special1.setText(splits[0]);
            } else {
                tv_special1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int pos) {
        iv = holder.getImageView(R.id.iv_news_pic);
        ImageLoadHelper.getInstance().setRatio(holder.getContext(), iv, "16:9");
        // The close button shows only when listType is 107 and the item is not fixed.
        holder.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter2) getAdapter()).listType == 107 && !data.isFixed() ? View.VISIBLE : View.GONE);
        // The lambda captures pos from this bind and passes the adapter, the tapped view and that
        // position to the adapter's listener, if one is set.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, pos);
            }

        });

        // Image, title, time, source and tags are set only for article items; other item kinds do
        // not touch those views here.
        if (data.isArticle()) {
             int title_pos = R.id.tv_news_title;
            TextView textView = holder.getTextView(title_pos);
            holder.limitTwoLines(textView);

            NewsArticleBean newsArticleBean = data.getArticleBean();

            holder.setRoundRadius(3);
            int image_position = R.id.iv_news_pic;
            holder.setImage(image_position, newsArticleBean.getMCoverImg_s());
            // The short title is preferred, and the full title is used when the short title is
            // empty.
            holder.setTextOrHide(title_pos, TextUtils.isEmpty(newsArticleBean.getShorttitle())?newsArticleBean.getTitle():newsArticleBean.getShorttitle());
            TitleColorUtils.applyTitleColor(textView,newsArticleBean.getId());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatNewsTime(newsArticleBean.getPublishTime(), false, false));
            holder.setTextOrHide(R.id.tv_news_source, newsArticleBean.getSourceName());


            bindTagView(holder, data);

        }
        // setCompoundDrawables draws a drawable within its own bounds. That is why the bounds are
        // set to the drawable's minimum size first; without this the icon would not appear at its
        // natural size.
        if(((NewsListAdapter2) getAdapter()).listType == 111){
            TextView praiseCount = holder.getTextView(R.id.tv_praise_count);
            praiseCount.setVisibility(View.VISIBLE);
            praiseCount.setText(StringUtils2.formatCount(data.getMediaDetailPraiseCount()));
            Drawable drawable;
            if(data.mediaNewsIsPraise()){
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);

            }else{
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            praiseCount.setCompoundDrawables(drawable,null,null,null);
        }else{
            holder.setViewVisibility(R.id.tv_praise_count,View.GONE);
        }
        if (((NewsListAdapter2) getAdapter()).listType != 111) holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        // The theme colours are applied after the tags are bound, on every bind, so the tag views
        // always end with the current theme colour.
        setTheme(holder);
    }
}
