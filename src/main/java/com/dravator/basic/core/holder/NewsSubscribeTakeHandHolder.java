package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import advert.DateUtils2;

import app.news.adapter.NewsListAdapter2;

/**
 * Binds a subscription take-hand item (a reader's shot, list pattern 8): the publisher header,
 * the cover with its play icon, the title and the publish time.
 */
public class NewsSubscribeTakeHandHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public NewsSubscribeTakeHandHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        if (mediaBean == null) {
            return;
        }
        holder.loadCircleImage(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg());
        holder.setTextOrHide(R.id.tv_subscribe_name, mediaBean.getMediaName());
        holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> AppNavigator.openMedia(mediaBean));

        String cover = TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s();
        holder.setImage(R.id.iv_pic, cover, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
        // Content type 13 is a shot video; type 18 is a shot with pictures only.
        holder.setVisible(R.id.iv_play, newsItemBean.getContentType() == 13);
        holder.setTextOrHide(R.id.tv_news_title, mediaBean.getTitle());
        holder.setTextOrHide(R.id.tv_time, DateUtils2.formatTime(mediaBean.getLastpublishTime(), false));
        setVideoPlayBtnPosition(holder);
    }
}
