/*
 * Binds a topic item into a card that shows the topic title, shows or hides a channel row by the
 * topic's hide flag and, when the topic has content, fills a two-column grid of short video
 * images. Tapping a grid cell opens a news list built from the grid adapter's data list at the
 * tapped position, labelled with the outer item's id and title.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.ShortVideoImgAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;

public class TopicChannelHolder extends BaseVideoListAdapter<NewsListAdapter2,XYBaseViewHolder, NewsItemBean> {

    public TopicChannelHolder(NewsListAdapter2 parentAdapter) {
        super(parentAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsTopicBean newsTopicBean = item.getTopicBean();
        helper.setTextOrHide(R.id.tv_name, newsTopicBean.getTitle());
        helper.setVisible(R.id.ll_topic_channel, !newsTopicBean.isHideChannel());

        // A null or empty content list hides the grid, so a recycled view does not keep showing
        // cells from an earlier bind.
        if (newsTopicBean.getContentList() != null && !newsTopicBean.getContentList().isEmpty()) {
            helper.setVisible(R.id.recycler_view, true);
            RecyclerView recyclerView = helper.findView(R.id.recycler_view);
            // A new layout manager and a new adapter are created on every bind with content, so
            // the grid only ever holds this topic's items.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            ShortVideoImgAdapter adapter = new ShortVideoImgAdapter(helper.getContext());
            recyclerView.setAdapter(adapter);
            // The click passes the tapped cell's position but the outer item's id and title, not
            // those of the tapped cell.
            adapter.setItemClickListener((position1, item1, view) ->
                    AppNavigator.openNewsList((ArrayList<NewsItemBean>) adapter.getDataList(), position1,
                            item.getId(), item.getTitle()));
            adapter.addAll2(newsTopicBean.getContentList());
        } else {
            helper.setVisible(R.id.recycler_view, false);
        }
    }
}
