/*
 * Shows the channel's top news as a list using the style-1 item layout. Each bind creates a new
 * NewsItemAdapter over the header's item data and installs it on the RecyclerView. Tapping a row
 * opens that news item.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsItemAdapter;

public class TopNewsStyle1Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle1Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // The header's item data is cast unchecked, on the assumption that it holds news items.
        List<NewsItemBean> topList = (List<NewsItemBean>) data.getItemData();
        RecyclerView rv = holder.findView(R.id.rv_top_news);
        BaseQuickAdapter adapter = new NewsItemAdapter(R.layout.news_item_top_news_style_1, topList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            // position1 indexes topList directly, which is the same list the adapter was built
            // from.
            NewsItemBean item = topList.get(position1);
            AppNavigator.openNewsItem(holder.getContext(), item);
        });
    }
}
