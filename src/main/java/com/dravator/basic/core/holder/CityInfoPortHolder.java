/*
 * Extends the news card holder. After the base card binding, and only for content type 20, it
 * fills a logo image and a ViewFlipper with one inflated title row per item in the style card's
 * content list. The rows are rebuilt on every bind, so a recycled holder never keeps rows from an
 * earlier item. Flipping is stopped when the list is empty.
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

import java.util.List;

import app.news.adapter.NewsListAdapter2;

import app.imageloader.ImageLoaderFacade;

/**
 * 新闻列表样式卡片-城市信息港 (style card type 9): the card's logo beside a flipper that turns
 * through the card's items, one title a row; a row opens its item.
 */
public class CityInfoPortHolder extends NewsCardViewHolder {

    public CityInfoPortHolder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The base binding runs for every item; the code below runs only for content type 20.
        super.bindData(holder, data, position);
        if (data == null || data.getContentType() != 20) {
            return;
        }
        // Assumes a type 20 item carries a style card; a null one would throw at getLogo.
        StyleCardBean styleCardBean = data.getStyleCardBean();
        ImageView ivNewsPic = holder.findView(R.id.iv_news_pic);
        ImageLoaderFacade.newBuilder(ivNewsPic.getContext())
                .placeholder(R.mipmap.ic_flash_4)
                .load(styleCardBean.getLogo())
                .into(ivNewsPic);

        ViewFlipper flipper = holder.findView(R.id.homepage_notice_vf);
        // Clears the rows left from the previous item that this recycled view showed.
        flipper.removeAllViews();
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            // With no rows, flipping is stopped so the flipper is not left turning through
            // nothing.
            flipper.stopFlipping();
            return;
        }
        for (NewsItemBean item : contentList) {
            View row = View.inflate(holder.getContext(), R.layout.item_flash, null);
            TextView tvTitle = row.findViewById(R.id.tv_title);
            tvTitle.setText(item.getLongTitle());
            // Each lambda captures its own item, so a tap opens that row's item and not the last
            // one in the loop.
            row.setOnClickListener(v -> AppNavigator.openNewsItem(holder.getContext(), item));
            flipper.addView(row);
        }
        // For example, three items give three rows, which the flipper then shows in turn.
        flipper.startFlipping();
    }
}
