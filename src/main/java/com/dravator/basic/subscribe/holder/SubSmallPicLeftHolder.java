package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import app.subscribe.NewsMultiTypeAdapter;

/**
 * A media-account article with one picture (left or right of the title, by the layout that the adapter picked): title, picture and publish time.
 */
public class SubSmallPicLeftHolder extends BaseVideoListAdapter<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public SubSmallPicLeftHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setImage(R.id.iv_image, bean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_time, bean.getPublishTime());
    }
}
