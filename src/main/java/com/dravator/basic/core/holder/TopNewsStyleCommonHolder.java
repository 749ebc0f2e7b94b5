/*
 * Builds a marquee list that rotates through several channels' news, one row per channel.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import decoration.ItemDecorationBase;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.TopNewsAdapter;

/**
 * 跑马灯无限轮播替换需要轮播的文字
 * 1.获取数据集合
 * 2.添加分割线等装饰器
 * 3.数据集合 进行解析 构造数据结构
 *      1）每个频道取第一条新闻
 *      2）之后每次获取各频道集合中的下一个对象
 * 4.使用跑马灯控件 监听文字滚动完成 替换滚动文字内容
 */
public class TopNewsStyleCommonHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyleCommonHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Each channel advances its currentShowIdx by one and wraps back to 0 past the end. With 3
     * news items and an index of 2, the next index is 3, which is not less than 3, so the channel
     * shows item 0 again. The index is stored on the channel bean, so rotation state lives in the
     * data objects. Callers pass only channels whose news list is non-empty.
     */
    private List<NewsItemBean> getNextPageNewsList(List<TopNewsInfo.SyChannelBean> selectList) {
        List<NewsItemBean> newsList = new ArrayList<>();
        if (selectList != null) {
            for (TopNewsInfo.SyChannelBean item : selectList) {
                int idx = item.getCurrentShowIdx() + 1;
                List<NewsItemBean> newsItemBeans = item.getNewsItemBeans();
                if (idx >= newsItemBeans.size()) {
                    item.setCurrentShowIdx(0);
                    newsList.add(newsItemBeans.get(0));
                } else {
                    item.setCurrentShowIdx(idx);
                    newsList.add(newsItemBeans.get(idx));
                }
            }
        }
        return newsList;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        List<TopNewsInfo.SyChannelBean> topList = (List<TopNewsInfo.SyChannelBean>) data.getItemData();
        List<TopNewsInfo.SyChannelBean> selectList = new ArrayList<>();
        List<NewsItemBean> newsList = new ArrayList<>();
        // Channels with a null or empty news list are left out, so each row maps to exactly one
        // channel in selectList.
        if (topList != null) {
            for (TopNewsInfo.SyChannelBean item2 : topList) {
                List<NewsItemBean> newsItemBeans = item2.getNewsItemBeans();
                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                    selectList.add(item2);
                    // The first page always shows index 0 and does not read or set currentShowIdx.
                    newsList.add(newsItemBeans.get(0));
                }
            }
        }
        RecyclerView rv = holder.findView(R.id.rv_top_news);

        if (!selectList.isEmpty()) {
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new ItemDecorationBase() {
                    @Override
                    public ItemOffsets getItemOffsets(int position, RecyclerView parent) {
                        ItemOffsets offsets = new ItemOffsetsImpl();
                        // The first row gets 6dp above it and the last row 6dp below. A single row
                        // matches the first branch, so it gets only the top gap.
                        if (position == 0) {
                            //第一条
                            offsets.top = SizeUtils.dp2px(6.0F);
                            offsets.bottom = 0;
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            //最后一条
                            offsets.top = 0;
                            offsets.bottom = SizeUtils.dp2px(6.0F);
                        } else {
                            offsets.top = 0;
                            offsets.bottom = 0;
                        }
                        return offsets;
                    }
                });
            }
        } else {
            // When no channel has news, the decoration at index 0 is removed. This treats the
            // first decoration as the one added above.
            if (rv.getItemDecorationCount() > 0) {
                rv.removeItemDecorationAt(0);
            }
        }

        // A new adapter is built on every bind over the first page of news.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_common, getAdapter().getRecyclerView().getBackground(), newsList);
        final int[] finishCount = {0};
        MarqueeTextView.MarqueeListener marqueeListener = new MarqueeTextView.MarqueeListener() {
            @Override
            public void onMarqueeFinished() {
                finishCount[0] = finishCount[0] + 1;
                // One event is expected per row, and there is one row per channel. After
                // selectList.size() events, every row has been advanced to its channel's next news
                // item.
                if (finishCount[0] == selectList.size()) {
                    finishCount[0] = 0;
                    adapter.setList(getNextPageNewsList(selectList));
                }
            }

            @Override
            public void onMarqueeRepeat() {
                finishCount[0] = finishCount[0] + 1;
                // Repeats count toward the same total as finishes.
                if (finishCount[0] == selectList.size()) {
                    finishCount[0] = 0;
                    adapter.setList(getNextPageNewsList(selectList));
                }
            }
        };
        adapter.setMarqueeListener(marqueeListener);
        rv.setAdapter(adapter);
    }
}
