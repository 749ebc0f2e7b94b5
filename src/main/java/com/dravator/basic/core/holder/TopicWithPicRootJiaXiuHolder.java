/*
 * Variant of the style card row that always shows the background image and the compact header, and
 * starts auto-scrolling the nested row. bindData runs the parent's binding first, then overrides
 * the header layout when the card has a content list, and finally hands the parent's recyclerView
 * to CarouselCardUtil.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.CarouselCardUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.DensityUtil2;

import advert.ThemeIconLoader;
import advert.EditionChecks;

import app.news.adapter.NewsListAdapter2;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {

    public TopicWithPicRootJiaXiuHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }


    /**
     * Private, so it does not override the parent's method of the same name; the parent's version
     * runs inside super.bindData and this one then overwrites the same layout params.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rlContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams layoutParamsRlContainer = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

        LinearLayout topicStyleCardRoot = (LinearLayout) holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams layoutParamsTopicStyleCardRoot = (LinearLayout.LayoutParams) topicStyleCardRoot.getLayoutParams();
        TextView tvTopicMore = (TextView) holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams layoutParamsTopicMore = (LinearLayout.LayoutParams) tvTopicMore.getLayoutParams();

        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);

        ivBg.setVisibility(View.VISIBLE);
        String title;
        // Edition J uses its own background icon; every other edition uses the icon the parent
        // shows in its X-or-T branch.
        if (EditionChecks.isEditionJ()) {
            title = "icon_yi_wu_topic_horizontal_blue.png";
        } else {
            title = "icon_jia_xiu_topic_horizontal_blue.png";
        }
        ThemeIconLoader.setIconResource(ivBg, title);
        layoutParamsTopicStyleCardRoot.height = DensityUtil2.dp2px(41);
        layoutParamsRlContainer.topMargin = DensityUtil2.dp2px(10);
        layoutParamsTopicMore.gravity = Gravity.TOP;


        rlContainer.setLayoutParams(layoutParamsRlContainer);
        topicStyleCardRoot.setLayoutParams(layoutParamsTopicStyleCardRoot);
        tvTopicMore.setLayoutParams(layoutParamsTopicMore);

    }

    @Override
    public void bindData(final XYBaseViewHolder helper, final NewsItemBean item, final int position) {
        super.bindData(helper, item, position);
        // Same guard as the parent's, so the header is changed only when the parent went on to
        // bind the row.
        if (item.getStyleCardBean() != null && item.getStyleCardBean().getContentList() != null) {
            setJiaXiuBackground(helper);
        }

        // Runs on every bind, after super.bindData has set recyclerView for cards with a content
        // list.
        CarouselCardUtil.INSTANCE.startAutoScroll(recyclerView);
    }
}
