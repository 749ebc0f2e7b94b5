/*
 * Binds a channel header row that lists topic items in a nested RecyclerView. The first bind
 * creates a LeaderTopicAdapter, and later binds of a recycled row reuse it and swap in the new
 * list. Each bind also replaces the item click listener, which opens the tapped item and reports
 * the click with its id, title and channel.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.LeaderTopicAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import statistics.StatisticsManager;

import java.util.List;

public class HeaderLeaderTopicHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelHeaderAdapter channelHeaderAdapter) {
        super(channelHeaderAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData entity, int pos) {
        BaseQuickAdapter adapter;
        List<NewsItemBean> itemBeans = (List<NewsItemBean>) entity.getItemData();
        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        // A recycled row already has the adapter attached, so only its data is replaced.
        if (recyclerView.getAdapter() == null) {
            adapter = new LeaderTopicAdapter(itemBeans);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (LeaderTopicAdapter) recyclerView.getAdapter();
            adapter.setList(itemBeans);
        }
        // Set on every bind so the lambda captures this bind's itemBeans; a listener kept from an
        // earlier bind would index that earlier list.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            NewsItemBean itemBean = itemBeans.get(position);
            AppNavigator.openNewsItem(holder.getContext(), itemBean);
            StatisticsManager.getInstance().reportContentClick(
                    itemBean.getId(), itemBean.getTitle(),
                    itemBean.getChannelId(), itemBean.getChannelName());
        });
    }
}
