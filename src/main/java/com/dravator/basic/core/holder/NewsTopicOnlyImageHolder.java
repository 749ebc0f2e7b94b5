package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.adapter.TopicImageAdapter;

/**
 * Type 500 of TopicImageAdapter: a topic (content type 6, list pattern 2, 7 or 10) shown as its
 * cover image alone. A click goes through the adapter's item click listener.
 */
public class NewsTopicOnlyImageHolder extends BaseVideoListAdapter<TopicImageAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsTopicOnlyImageHolder(TopicImageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        NewsTopicBean topic = item.getTopicBean();
        holder.setImage(R.id.iv_news_pic, topic == null ? null : topic.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
    }
}
