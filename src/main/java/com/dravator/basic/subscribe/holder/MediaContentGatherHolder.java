/*
 * Shows a news item's creation time, taken from its media bean, in the time field of a row owned
 * by a NewsMultiTypeAdapter.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

import app.subscribe.NewsMultiTypeAdapter;

public class MediaContentGatherHolder extends BaseVideoListAdapter<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public MediaContentGatherHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The item must carry a non-null media bean; setTextOrHide is given the creation time
        // string as it is.
        holder.setTextOrHide(R.id.tv_time, bean.getMediaBean().getCreatetime());
    }
}
