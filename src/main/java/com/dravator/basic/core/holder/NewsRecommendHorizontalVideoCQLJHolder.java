/*
 * Binds a style card's content list into a horizontal RecyclerView of video items, with the header
 * row hidden. Each bind creates a new horizontal LinearLayoutManager and NewsMultiItemAdapter,
 * sets item type 1, loads the list and wires taps to open the item and report a click. The
 * RecyclerView is kept in a public field so that setScrollHor can scroll it sideways by a pixel
 * offset.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.AppContext;

import statistics.StatisticsManager;

import java.util.List;

import decoration.SpaceItemDecoration2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

/**
 * 视频
 */
public class NewsRecommendHorizontalVideoCQLJHolder extends NewsCardViewHolder {

    /**
     * Assigned on each bind. It is null until the first bind, which setScrollHor checks for.
     */
    public RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoCQLJHolder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        holder.getView(R.id.ll_header).setVisibility(View.GONE);
        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // Built with the context from AppContext, not the holder's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        recyclerView.setAdapter(adapter);

        List<NewsItemBean> contentList = data.getStyleCardBean().getContentList();
        // The count check adds the spacing decoration only once per RecyclerView; without it, each
        // rebind would stack another decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        // The item type is set before the data is loaded into the adapter.
        adapter.setItemType(1);
        adapter.resetAndAddAll(true, contentList);
        adapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int itemPosition, Object item, View v) {
                // The adapter passes the clicked item itself, so no index lookup into contentList
                // is needed.
                NewsItemBean newsItem = (NewsItemBean) item;
                AppNavigator.openNewsItem(holder.getContext(), newsItem);
                StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
            }
        });
    }

}
