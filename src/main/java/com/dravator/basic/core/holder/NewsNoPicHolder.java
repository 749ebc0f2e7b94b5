/*
 * Binds the text-only news row for the shared news list adapter. Of the content hooks, only radio
 * and television, subscription and uar items get bound; the live, article, party, topic and
 * activity hooks are empty. Several choices depend on the adapter's listType. Type 111 shows
 * praise counts, the praise count in setAdapterType with a praised or unpraised icon. Type 107
 * shows a close button on items that are not fixed. resetView hides the subscription strip and the
 * play icon on top of the base reset.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import advert.DateUtils2;
import advert.TitleColorUtils;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

import click.guard.StringUtils2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class NewsNoPicHolder extends NewsViewHolder {
    public NewsNoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        RadioTelevisionBean radioTelevision = bean.getRadioTelevisionBean();
        bindTagView(holder, bean);

        // Content types 22 and 23 use the time slot for the channel name and the source slot for a
        // TV or radio label; any other type shows the formatted creation time there.
        if (bean.getContentType() == 22 || bean.getContentType() == 23){
            holder.setTextOrHide(R.id.tv_news_time, radioTelevision.getChannelName());
            if (bean.getContentType() == 22){
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            }else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }

        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatNewsTime(radioTelevision.getCreatetime(),false,false));
        }

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();

        // In list type 111 the praise count appears only when it is above zero, and the follow
        // button is hidden; in any other list the count is hidden.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            if (mediaBean.getPraiseCount() > 0) {
                holder.setViewVisibility(R.id.tv_praise_count, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_praise_count, StringUtils2.formatCount(mediaBean.getPraiseCount()));
            } else {
                holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
            }

            holder.setViewVisibility(R.id.follow_btn, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        UarDataBean uarDataBean = bean.getUarDataBean();
        int titleResId = R.id.tv_news_title;
        // Title and source come from the uar data, and the title color is chosen from its id.
        holder.setTextOrHide(titleResId, uarDataBean.getTitle());
        TitleColorUtils.applyTitleColor((TextView) holder.getView(titleResId), uarDataBean.getId());
        holder.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {

    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The base reset runs first, then this layout's extra views are set for the recycled row.
        super.resetView(holder, bean, position);
        // 关闭按钮开始，默认不显示
        int imgResIdClose = R.id.iv_news_close;
        // The close button shows only in list type 107 for items that are not fixed; a fixed item
        // in 107 keeps it GONE.
        holder.setViewVisibility(imgResIdClose, (((NewsListAdapter2) getAdapter()).listType == 107) && !bean.isFixed() ? View.VISIBLE : View.GONE);

        // The listener is set even while the button is hidden, and it forwards the tap with this
        // bind's position only when the adapter has an item-view listener.
        holder.getView(imgResIdClose).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });

        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
    }


    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Here the count is shown even when it is zero, unlike in bindSubscribe, and it uses the
        // detail praise count.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {

            TextView tv = holder.getTextView(R.id.tv_praise_count);
            tv.setVisibility(View.VISIBLE);
            tv.setText(StringUtils2.formatCount(bean.getMediaDetailPraiseCount()));

            Drawable drawablePraised;
            if (bean.mediaNewsIsPraise()) {
                drawablePraised = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawablePraised = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; a drawable with empty bounds draws nothing.
            drawablePraised.setBounds(0, 0, drawablePraised.getMinimumWidth(),
                    drawablePraised.getMinimumHeight());
            tv.setCompoundDrawables(drawablePraised, null, null, null);

        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
