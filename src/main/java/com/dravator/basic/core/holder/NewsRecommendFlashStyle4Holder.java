/*
 * Binds a type 20 flash card as a logo plus a ViewFlipper ticker whose rows show each item's long
 * title. The logo loads through ImageLoaderFacade with a flash placeholder. Rows are rebuilt on
 * every bind, and each one opens its news item and reports a click when tapped. The flipper and
 * the content list are kept in fields, and flipping starts after the rows are added.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.NewsListAdapter2;

import app.imageloader.ImageLoaderFacade;

/**
 * 新闻列表样式卡片-快讯
 */
public class NewsRecommendFlashStyle4Holder extends NewsCardViewHolder {

    private ViewFlipper notice_vf;
    /**
     * Replaced by the card's list on each bind. The row click lambdas read this field when
     * clicked, not when created.
     */
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashStyle4Holder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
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
        ImageView ivNewsPic = (ImageView) holder.findView(R.id.iv_news_pic);

        // Shows the ic_flash_4 placeholder while the style card's logo URL is loading.
        ImageLoaderFacade.newBuilder(ivNewsPic.getContext())
                .placeholder(R.mipmap.ic_flash_4)
                .load(styleCardBean.getLogo())
                .into(ivNewsPic);

        notice_vf = (ViewFlipper) holder.findView(R.id.homepage_notice_vf);
        contentList = styleCardBean.getContentList();
        // Clears rows from the previous bind so a recycled holder does not accumulate entries.
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (contentList != null && !contentList.isEmpty()) {
            for (int i = 0; i < contentList.size(); i++) {
                View contentItem = View.inflate(holder.getContext(), R.layout.item_flash, null);
                TextView newsTitle = contentItem.findViewById(R.id.tv_title);
                NewsItemBean newsItemBean = contentList.get(i);
                // Rows here show getLongTitle, while the other flipper cards use getTitle(true).
                newsTitle.setText(newsItemBean.getLongTitle());
                int index = i;
                contentItem.setOnClickListener(view -> {
                    NewsItemBean newsItem = contentList.get(index);
                    AppNavigator.openNewsItem(holder.getContext(), newsItem);
                    StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
                });
                notice_vf.addView(contentItem);
            }
        }
        // Called on every bind, whatever the number of rows.
        notice_vf.startFlipping();


    }


}
