/*
 * Binds a subscription Q&A list item in two independent parts. The publisher header is shown and
 * made clickable only when the item has a MediaBean. The title and time come from the Q&A bean
 * when there is one. Every branch sets visibility or text, so a recycled view never keeps the
 * previous item's header, title or time.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

import advert.DateUtils2;

import app.news.adapter.NewsListAdapter2;

/**
 * Binds a subscription question-and-answer item (content type 42): the publisher header when the
 * item has one, the question text and the time it was asked.
 */
public class NewsSubscribeQAHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsSubscribeQAHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // Without a publisher the header is hidden explicitly, because the view may still show the
        // previous item's header.
        if (mediaBean != null) {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            holder.loadCircleImage(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg());
            holder.setTextOrHide(R.id.tv_subscribe_name, mediaBean.getMediaName());
            // The lambda captures this item's MediaBean, so the click opens the right publisher
            // even after the view is reused.
            holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> AppNavigator.openMedia(mediaBean));
        } else {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        }
        SubscribeQABean qaBean = newsItemBean.getSubscribeQABean();
        // Without a Q&A bean the item's own title is used, and null is passed for the time, so no
        // old time stays visible from an earlier item.
        if (qaBean == null) {
            holder.setTextOrHide(R.id.tv_news_title, newsItemBean.getTitle());
            holder.setTextOrHide(R.id.tv_time, null);
            return;
        }
        holder.setTextOrHide(R.id.tv_news_title, qaBean.getContent());
        holder.setTextOrHide(R.id.tv_time, DateUtils2.formatTime(qaBean.getCreateTime(), false));
    }
}
