/*
 * Binds a topic card in the news list: a theme-colored label, an HTML-rendered title, a cover
 * image, and a carousel of the topic's timeline items grouped into pages. bindData reads the
 * item's topic bean, fills these views, and wires the more button to store the topic id in the
 * shared AppConstants.topicId before opening the detail through startDetailActivity. The carousel
 * adapter is created on the first bind and kept in a field, so later binds only update its channel
 * tag and pass the newly built page list to the carousel view.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.AppConstants;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;

import click.guard.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

import advert.EditionChecks;

import app.news.adapter.NestedTimelineAdapter;
import app.news.adapter.NewsListAdapter2;

public class TopicTimelineHolder extends NewsCardViewHolder {
    /**
     * Created on the first bind that has a topic and reused by every later bind of this holder;
     * the page list for each bind reaches the carousel through bindAdapter.
     */
    private NestedTimelineAdapter carouselAdapter;

    public TopicTimelineHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Opens the item's detail, falling back to the owning adapter's channel id or name whenever
     * the item's own value is null or empty; each of the two values falls back on its own.
     */
    private void startDetailActivity(Context context, NewsItemBean newsItemBean) {
        String channelId = newsItemBean.getChannelId();
        String channelName = newsItemBean.getChannelName();

        AppNavigator.openNewsItemWithChannelIds(context, newsItemBean, null,
                TextUtils.isEmpty(channelId) ? getAdapter().getChannelId() : channelId, TextUtils.isEmpty(channelName) ? getAdapter().getChannelName() : channelName);

    }

    @Override
    public void bindData(final XYBaseViewHolder helper, final NewsItemBean item, final int position) {
        super.bindData(helper, item, position);
        NewsTopicBean newsTopicBean = item.getTopicBean();
        // Items without a topic bean leave every view as the previous bind left it.
        if (newsTopicBean != null) {
            int mainColor = AppThemeInstance.getInstance().getThemeColorRes();
            TextView titleTv = helper.getView(R.id.tv_label);
            // The 4dp radius is converted to pixels so the rounded label keeps the same look on
            // every screen density.
            int cornerRadiusSize = SizeUtils.dp2px(4);
            titleTv.setBackground(ColorUtils2.createRoundRectDrawable(0, mainColor, mainColor, cornerRadiusSize));

            TextView tvTopicTitle = helper.getView(R.id.tv_title);
            TextView tvTopicMore = helper.getView(R.id.tv_more);
            // Only a non-empty title goes through Html.fromHtml; a null or empty title is set as
            // is, which clears the text.
            if (!TextUtils.isEmpty(newsTopicBean.getTitle())) {
                tvTopicTitle.setText(Html.fromHtml(newsTopicBean.getTitle()));
            } else {
                tvTopicTitle.setText(newsTopicBean.getTitle());
            }

            // The topic id is written to the shared static field before navigating, so the opened
            // screen can read it; the lambda captures this bind's topic and item.
            tvTopicMore.setOnClickListener(v -> {
                AppConstants.topicId = newsTopicBean.getId();
                startDetailActivity(helper.getContext(), item);
            });

            String topicImgUrl = "";
            // The small cover is preferred and the full cover is used only when the small one is
            // null or empty; the image view is hidden when both are.
            if (TextUtils.isEmpty(newsTopicBean.getmCoverImg_s())) {
                topicImgUrl = newsTopicBean.getmCoverImg();
            } else {
                topicImgUrl = newsTopicBean.getmCoverImg_s();
            }
            RCImageView imageView = helper.getView(R.id.iv_bg);
            if (TextUtils.isEmpty(topicImgUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderFacade.newBuilder(helper.getContext())
                        .placeholder(R.drawable.vc_default_image_4_1)
                        .load(topicImgUrl).into(imageView);
            }

            List<NewsItemBean> timeLineList = newsTopicBean.getTimeLineList();
            List<List<NewsItemBean>> topicItemList = new ArrayList<>();
            CarouselView2 carouselView2 = helper.getView(R.id.clView);
            if (timeLineList != null) {
                int size = timeLineList.size();
                // Three or fewer timeline entries fit on one page, so the more button is hidden
                // and the whole list becomes the single page.
                if (size <= 3) {
                    tvTopicMore.setVisibility(View.GONE);
                    topicItemList.add(timeLineList);
                } else {
                    tvTopicMore.setVisibility(View.VISIBLE);
                    // In this edition the carousel loops and the list is cut into pages of three;
                    // for example seven entries start new pages at indexes 0, 3 and 6, giving
                    // pages of sizes 3, 3 and 1.
                    if ((EditionChecks.isEditionJ())){
                        carouselView2.setInfinite(true);
                        // 每三条分为一页
                        List<NewsItemBean> newsItemBeans = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            if (i % 3 == 0){
                                newsItemBeans = new ArrayList<>();
                                topicItemList.add(newsItemBeans);
                            }
                            newsItemBeans.add(timeLineList.get(i));
                        }
                    } else {
                        // Other editions show only the first three entries as one page; subList is
                        // a view backed by the topic's own list.
                        topicItemList.add(timeLineList.subList(0, 3));
                    }
                }
            } else {
                // With no timeline the page list stays empty and the more button is hidden.
                tvTopicMore.setVisibility(View.GONE);
            }


            if (carouselAdapter == null) {
                carouselAdapter = new NestedTimelineAdapter(topicItemList);
            }
            // The tag is set again on every bind because the adapter instance outlives any single
            // topic.
            carouselAdapter.setChannelTag(newsTopicBean.getId());

            carouselView2.bindAdapter(carouselAdapter, topicItemList);
        }
    }
}
