/*
 * Binds today's headlines header row. The item data is treated as a list of NewsItemBean and shown
 * in a nested vertical RecyclerView through a NewsItemAdapter. A tap on a row opens that news item
 * and then records the click with its id, title and channel.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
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

/**
 * Header row 20005, 今日要闻: the channel's headline items, one title and time a row. A row
 * opens its item and is recorded in statistics.
 */
public class NewsTodayHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // Unchecked cast: the item data must hold NewsItemBean objects.
        List<NewsItemBean> todayList = (List<NewsItemBean>) data.getItemData();
        RecyclerView rv = holder.findView(R.id.rv_today_news);
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // row held before.
        rv.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        BaseQuickAdapter adapter = new NewsItemAdapter(R.layout.news_item_top_news_style_6, todayList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            // position1 indexes the nested list, and the adapter was built on todayList, so the
            // two match as long as the list is not changed.
            NewsItemBean item = todayList.get(position1);
            AppNavigator.openNewsItem(holder.getContext(), item);
            // The click is recorded after navigation has started, using the tapped item's own id
            // and channel.
            StatisticsManager.getInstance().recordNewsClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        });
    }
}
