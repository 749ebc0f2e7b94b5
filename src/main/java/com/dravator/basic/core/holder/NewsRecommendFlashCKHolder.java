/*
 * Binds a card whose item content type is 20 into a vertically flipping ticker: each entry of the
 * card's content list becomes an inflated title row in a ViewFlipper, and tapping a row opens that
 * news item and reports the click. bindData looks up the flipper and stores it in a field, hands
 * the list to initView, then starts flipping. The picture and "more" views both open the flash
 * list screen with the whole style card attached.
 */
package com.dravator.basic.core.holder;

import router.RouterHelper;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import statistics.StatisticsManager;

import java.util.List;

import app.news.adapter.NewsListAdapter2;

/**
 * 新闻列表样式卡片-快讯
 */
public class NewsRecommendFlashCKHolder extends NewsCardViewHolder {

    /**
     * Assigned in bindData before initView runs, so initView always sees the flipper of the view
     * currently being bound.
     */
    private ViewFlipper notice_vf;

    public NewsRecommendFlashCKHolder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    private void initView(final List<NewsItemBean> list, final XYBaseViewHolder holder) {
        // Clearing first keeps rows from an earlier bind from piling up when the holder is
        // recycled; a null or empty list leaves the flipper with no rows.
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                View contentItem = View.inflate(holder.getContext(), R.layout.item_flash_ck, null);
                TextView newsTitle = (TextView) contentItem.findViewById(R.id.tv_title);
                newsTitle.setText(list.get(i).getTitle(true));
                // A per-iteration copy of the loop index, so each click lambda captures its own
                // fixed position in the same list.
                int index = i;
                contentItem.setOnClickListener(view -> {
                    NewsItemBean newsItem = list.get(index);
                    AppNavigator.openNewsItem(holder.getContext(), newsItem);
                    StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
                });
                notice_vf.addView(contentItem);
            }
        }
    }


    /**
     * Picks a small cover image URL by checking in order: article or activity, content type 6
     * (topic bean), content type 7 (live bean), then subscribe (media bean). The first match wins,
     * and any other item yields the empty string.
     */
    public String getImg(NewsItemBean newsItemBean) {
        String img = "";
        if (newsItemBean.isArticle() || newsItemBean.isActivity()) {
            img = newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 6) {
            img = newsItemBean.getTopicBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 7) {
            img = newsItemBean.getLiveBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()) {
            img = newsItemBean.getMediaBean().getCoverImg_s();
        }
        return img;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        // Only type 20 items are bound as a style card here; for anything else the views keep what
        // the superclass bind set.
        if (data.getContentType() != 20) {
            return;
        }

        StyleCardBean styleCardBean = data.getStyleCardBean();
        notice_vf = (ViewFlipper) holder.findView(R.id.homepage_notice_vf);
        initView(styleCardBean.getContentList(), holder);
        // Flipping starts on every bind, whatever the number of rows.
        notice_vf.startFlipping();

        // Both header targets go to the same route, passing the style card as a Parcelable extra
        // under the key styleCardBean.
        holder.getView(R.id.iv_news_pic).setOnClickListener(view -> {
            RouterHelper.getInstance().build("/news/NewsFlashActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        holder.getView(R.id.tv_more).setOnClickListener(view -> {
            RouterHelper.getInstance().build("/news/NewsFlashActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });

    }


}
