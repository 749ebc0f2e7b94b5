/*
 * Shows the channel's top news with the style-6 item layout. Each bind installs a new
 * NewsItemAdapter over the header's item list. A tap opens the news item at the tapped position
 * and then records a click event for it with StatisticsManager.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import statistics.StatisticsManager;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsItemAdapter;

public class TopNewsStyle6Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle6Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // The cast is unchecked; the header's item data must hold news items.
        List<NewsItemBean> topList = (List<NewsItemBean>) data.getItemData();
        RecyclerView rv = holder.findView(R.id.rv_top_news);
        BaseQuickAdapter adapter = new NewsItemAdapter(R.layout.news_item_top_news_style_6, topList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean item = topList.get(position1);
            AppNavigator.openNewsItem(holder.getContext(), item);
            // The click is recorded after the navigation call, using the item's id, title, channel
            // id and channel name.
            StatisticsManager.getInstance().recordNewsClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        });
    }
}
