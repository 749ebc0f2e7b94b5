/*
 * Extends the topic card with a decorated horizontal layout, a special logo for the vertical
 * layout, and item type 6 for new horizontal adapters. The horizontal path runs the parent setup
 * first. It then adjusts the header, container, logo and background, picks theme icons by the
 * topic title and edition, and finally starts auto scrolling of the inner list. The vertical path
 * runs the parent setup and swaps in a fixed logo only for one fixed title.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.CarouselCardUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import click.guard.DensityUtil2;

import advert.ThemeIconLoader;
import advert.EditionChecks;

import app.news.adapter.NewsListAdapter2;

public class TopicStyleJiaXiuHolder extends TopicStyleHolder {


    public TopicStyleJiaXiuHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void handleHorizontalStyle(XYBaseViewHolder helper, NewsItemBean point) {
        // The parent call must come first, because it sets up the layout manager, decoration and
        // adapter of the list that is auto scrolled at the end.
        super.handleHorizontalStyle(helper, point);
        final NewsTopicBean bean = point.getTopicBean();

        TextView tvTitle = helper.getView(R.id.tv_title);

        ImageView ivLogo = helper.getView(R.id.iv_logo);
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);

        // These casts need the views to sit in LinearLayout parents, or they throw
        // ClassCastException. Each params object is edited in place and most are reapplied below.
        LinearLayout.LayoutParams rlContainerParams = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();

        ImageView ivBg = helper.getView(R.id.iv_bg);


        LinearLayout.LayoutParams ivLogoParams = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        LinearLayout llHeader = helper.getView(R.id.ll_header);
        LinearLayout.LayoutParams llHeaderParams = (LinearLayout.LayoutParams) llHeader.getLayoutParams();

        TextView recommendMore = helper.getView(R.id.recommend_more);
        LinearLayout.LayoutParams recommendMoreParams = (LinearLayout.LayoutParams) recommendMore.getLayoutParams();

        // These values are set on every horizontal bind, whatever the title, so a recycled view
        // always ends with the same margin, header height and gravity.
        ivBg.setVisibility(View.VISIBLE);
        rlContainerParams.topMargin = DensityUtil2.dp2px(10);
        ivLogo.setBackgroundColor(ContextCompat.getColor(helper.getContext(), R.color.trans));
        llHeaderParams.height = DensityUtil2.dp2px(41);
        recommendMoreParams.gravity = Gravity.TOP;


        // A topic whose title equals this fixed string hides its title but keeps the space, sizes
        // the logo to its content at 30dp high, and loads a different tag and a red background.
        if (TextUtils.equals("贵安新区", bean.getTitle())) {
            tvTitle.setVisibility(View.INVISIBLE);
            ivLogoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLogoParams.height = DensityUtil2.dp2px(30);
            String iProDetailBack = "icon_jia_xiu_jing_an_topic_tag.png";
            ThemeIconLoader.loadIcon(ivLogo, iProDetailBack);
            iProDetailBack = "icon_jia_xiu_topic_horizontal_red.png";
            ThemeIconLoader.loadIcon(ivBg, iProDetailBack);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            ivLogoParams.width = DensityUtil2.dp2px(20);
            ivLogoParams.height = DensityUtil2.dp2px(20);
            // In the secondary edition only the background is loaded, so the logo keeps the image
            // the parent bindData set earlier in this bind.
            if (EditionChecks.isSecondaryEdition()) {
                String iProDetailBack = "icon_yi_wu_topic_horizontal_blue.png";
                ThemeIconLoader.loadIcon(ivBg, iProDetailBack);
            } else {
                String iProDetailBack = "icon_jia_xiu_topic_tag.png";
                ThemeIconLoader.loadIcon(ivLogo, iProDetailBack);
                iProDetailBack = "icon_jia_xiu_topic_horizontal_blue.png";
                ThemeIconLoader.loadIcon(ivBg, iProDetailBack);
            }
        }

        ivLogo.setLayoutParams(ivLogoParams);
        rlContainer.setLayoutParams(rlContainerParams);
        recommendMore.setLayoutParams(recommendMoreParams);

        // Auto scrolling starts at the end of each horizontal bind, on the list view that the
        // parent bindData stored.
        CarouselCardUtil.INSTANCE.startAutoScroll(recyclerView);
    }

    @Override
    public void handleVerticalStyle(XYBaseViewHolder helper, NewsItemBean point) {
        // Only the logo changes, and only for one fixed title. This cast needs the logo's parent
        // to be a ConstraintLayout, unlike the LinearLayout that the horizontal path needs.
        super.handleVerticalStyle(helper, point);
        if (TextUtils.equals("要闻", point.getTopicBean().getTitle())) {
            ImageView ivLogo = helper.getView(R.id.iv_logo);
            ConstraintLayout.LayoutParams ivLogoParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            ivLogo.setBackgroundColor(ContextCompat.getColor(helper.getContext(), R.color.trans));
            ivLogo.setImageResource(R.drawable.icon_important_news);
            ivLogoParams.leftMargin = 0;
            ivLogoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLogo.setLayoutParams(ivLogoParams);
        }
    }

    @Override
    public int getAdapterType() {
        return 6;
    }
}
