/*
 * Shows the top news as a list of scrolling marquee rows, using the style-7 item layout. Each bind
 * builds a new TopNewsAdapter, which also receives the outer RecyclerView's background. A listener
 * counts marquee completion events from the rows.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.TopNewsAdapter;

/**
 * 跑马灯 list，全部滚动完成后重新设置数据
 */
public class TopNewsStyle7Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle7Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<NewsItemBean> topList = (List<NewsItemBean>) data.getItemData();
        RecyclerView rv = holder.findView(R.id.rv_top_news);

        // The adapter receives the background of the outer list's RecyclerView.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_style_7, getAdapter().getRecyclerView().getBackground(), topList);
        // A one-element array lets the anonymous listener change the counter. The count is shared
        // by both callbacks and across all rows.
        final int[] finishCount = {0};
        MarqueeTextView.MarqueeListener marqueeListener = new MarqueeTextView.MarqueeListener() {
            @Override
            public void onMarqueeFinished() {
                finishCount[0] = finishCount[0] + 1;
                // With 3 news items, the third event of either kind resets the count to 0. The
                // same list is then set again, which restarts every row.
                if (finishCount[0] == topList.size()) {
                    finishCount[0] = 0;
                    adapter.setList(topList);
                }
            }

            @Override
            public void onMarqueeRepeat() {
                // A repeat is counted exactly like a finish, so both kinds of event add to the
                // same total.
                finishCount[0] = finishCount[0] + 1;
                if (finishCount[0] == topList.size()) {
                    finishCount[0] = 0;
                    adapter.setList(topList);
                }
            }
        };
        adapter.setMarqueeListener(marqueeListener);
        rv.setAdapter(adapter);
    }
}
