/*
 * Binds a NewsItemBean into a video row. The title and the publish time go through setTextOrHide,
 * and the small cover from getMCoverImg_s goes into iv_cover.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import app.subscribe.NewsMultiTypeAdapter;

/**
 * A media-account video: title, cover and publish time; a click goes to the adapter's item listener.
 */
public class SubVideoHolder extends BaseVideoListAdapter<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public SubVideoHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setImage(R.id.iv_cover, bean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_time, bean.getPublishTime());
    }
}
