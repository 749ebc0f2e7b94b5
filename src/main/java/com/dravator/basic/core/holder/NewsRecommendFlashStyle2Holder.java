/*
 * Binds a type 20 flash card as an auto-scrolling RecyclerView list. The card's content list goes
 * into a FlashListAdapter that is created only when the RecyclerView has no adapter, and it is
 * refilled on each bind. Item taps open the news item and report a click, and the picture and
 * "more" views both call skipToNewsFlashDetail. Auto-scroll is started through CarouselCardUtil
 * after binding, whether or not the list had items.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.CarouselCardUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import router.RouterHelper;

import statistics.StatisticsManager;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.FlashListAdapter;
import app.news.adapter.NewsListAdapter2;

/**
 * 新闻列表样式卡片-快讯
 */
public class NewsRecommendFlashStyle2Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle2Holder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    /**
     * 快讯详情
     */
    private void skipToNewsFlashDetail(StyleCardBean styleCardBean) {
        // Shared by both header views, so they use one route and one extra key, styleCardBean.
        RouterHelper.getInstance().build("/news/NewsFlashActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        if (data.getContentType() != 20) {
            return;
        }

        StyleCardBean styleCardBean = data.getStyleCardBean();
        holder.getView(R.id.iv_news_pic).setOnClickListener(v -> skipToNewsFlashDetail(styleCardBean));
        holder.getView(R.id.tv_more).setOnClickListener(v -> skipToNewsFlashDetail(styleCardBean));

        RecyclerView rv_flash = (RecyclerView) holder.getView(R.id.rv_flash);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList != null && !contentList.isEmpty()) {
            BaseNewsAdapter adapter;
            // Reuses the adapter kept by the recycled RecyclerView. The cast expects the
            // FlashListAdapter attached in the else branch.
            if (rv_flash.getAdapter() != null) {
                adapter = (FlashListAdapter) rv_flash.getAdapter();
            } else {
                adapter = new FlashListAdapter(holder.getContext());
                rv_flash.setAdapter(adapter);
            }
            // Refills the adapter from the current card's list on every bind, so a reused adapter
            // shows the new card's items.
            adapter.resetAndAddAll(true, contentList);
            // The listener is set again on each bind, so position1 indexes the contentList of the
            // most recent card, the same list just loaded into the adapter.
            adapter.setItemClickListener((position1, item, view) -> {
                NewsItemBean newsItem = contentList.get(position1);
                AppNavigator.openNewsItem(holder.getContext(), newsItem);
                StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
            });
        }

        // Runs on every bind, including when the content list was null or empty.
        CarouselCardUtil.INSTANCE.startAutoScroll(rv_flash);

    }


}
