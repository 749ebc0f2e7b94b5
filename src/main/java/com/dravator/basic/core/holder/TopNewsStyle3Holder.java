/*
 * Shows the channel's top news with the style-3 item layout and a 12dp divider between rows. The
 * divider is added only once per RecyclerView. The adapter, however, is rebuilt on every bind, and
 * a tap opens the news item at the tapped position.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsItemAdapter;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

public class TopNewsStyle3Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle3Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> topList = (List<NewsItemBean>) data.getItemData();
        RecyclerView rv = holder.findView(R.id.rv_top_news);
        // Holders are recycled, so this check keeps the divider from stacking on each bind.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DividerDecorationBuilder.DividerBuilder(holder.getContext()).size((SizeUtils.dp2px(12.0F))).build());
        }
        // A new adapter replaces any previous one, which drops the old list and its click
        // listener.
        BaseQuickAdapter adapter = new NewsItemAdapter(R.layout.news_item_top_news_style_3, topList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean item = topList.get(position1);
            AppNavigator.openNewsItem(holder.getContext(), item);
        });
    }
}
