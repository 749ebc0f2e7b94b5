/*
 * Binds a style card that shows a horizontal, scrollable row of news items under a header with
 * either a logo image or a theme-colored label. bindData adjusts the header layout for the
 * edition, fills the header, then sets up the nested RecyclerView once (layout manager, spacing
 * decoration, adapter) and reuses those on later binds, replacing only the list and the click
 * listener. Tapping a row item opens that item under the outer adapter's channel, and tapping the
 * header opens the style card's more screen through the router. The public recyclerView field is
 * what setScrollHor and subclasses act on.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import click.guard.ColorUtils2;
import click.guard.DensityUtil2;

import java.util.List;

import decoration.SpaceItemDecoration2;

import advert.ThemeIconLoader;
import advert.EditionChecks;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.NewsMultiItemAdapter;

import router.RouterHelper;

import app.imageloader.ImageLoaderFacade;

public class TopicWithPicRootHolder extends NewsCardViewHolder {

    /**
     * Set on each bind that reaches the row setup and null until then, which setScrollHor checks.
     */
    public RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }


    /**
     * Layout params are changed in place and set again at the end so the views lay out anew; the
     * casts rely on the parent view types in the card layout.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rlContainer = (RelativeLayout) holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams layoutParamsRlContainer = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

        LinearLayout topicStyleCardRoot = (LinearLayout) holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams layoutParamsTopicStyleCardRoot = (LinearLayout.LayoutParams) topicStyleCardRoot.getLayoutParams();
        TextView tvTopicMore = (TextView) holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams layoutParamsTopicMore = (LinearLayout.LayoutParams) tvTopicMore.getLayoutParams();

        ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);

        // X-or-T editions get the background image, a 41dp header, a 10dp top margin and a
        // top-aligned more text; every other edition resets each of these, since a recycled view
        // may still carry the other branch's values.
        if (EditionChecks.isEditionXOrT()) {
            ivBg.setVisibility(View.VISIBLE);
            String skinJiaXiuTopicHorizontalBlue = "icon_jia_xiu_topic_horizontal_blue.png";
            ThemeIconLoader.setIconResource(ivBg, skinJiaXiuTopicHorizontalBlue);
            layoutParamsTopicStyleCardRoot.height = DensityUtil2.dp2px(41);
            layoutParamsRlContainer.topMargin = DensityUtil2.dp2px(10);
            layoutParamsTopicMore.gravity = Gravity.TOP;
        } else {
            ivBg.setVisibility(View.GONE);
            layoutParamsTopicStyleCardRoot.height = DensityUtil2.dp2px(50);
            layoutParamsRlContainer.topMargin = DensityUtil2.dp2px(0);
            layoutParamsTopicMore.gravity = Gravity.CENTER_VERTICAL;
        }

        rlContainer.setLayoutParams(layoutParamsRlContainer);
        topicStyleCardRoot.setLayoutParams(layoutParamsTopicStyleCardRoot);
        tvTopicMore.setLayoutParams(layoutParamsTopicMore);

    }

    /**
     * Scrolls the nested row horizontally by incX pixels, and does nothing until a bind has set
     * recyclerView.
     */
    @Override
    public void setScrollHor(int incX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(incX, 0);
        }
    }

    @Override
    public void bindData(final XYBaseViewHolder helper, final NewsItemBean item, final int position) {
        super.bindData(helper, item, position);
        StyleCardBean mStyleCardBean = item.getStyleCardBean();
        if (mStyleCardBean != null) {
            List<NewsItemBean> topicItemList = mStyleCardBean.getContentList();
            // A card without a content list is left unbound, header layout included.
            if (topicItemList == null) {
                return;
            }

            setJiaXiuBackground(helper);

            String label = mStyleCardBean.getLogo();
            // A non-empty logo URL replaces the text label with the loaded image; otherwise the
            // label gets a theme-colored rounded background.
            if (!TextUtils.isEmpty(label)) {
                helper.setViewVisibility(R.id.tv_label, View.GONE);
                helper.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
                ImageLoaderFacade.newBuilder(helper.getContext()).load(label)
                        .into(helper.getImageView(R.id.iv_topic_more_logo));
            } else {
                helper.setViewVisibility(R.id.tv_label, View.VISIBLE);
                helper.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
                int mainColor = AppThemeInstance.getInstance().getThemeColorRes();
                TextView titleTv = helper.getView(R.id.tv_label);
                int cornerRadiusSize = SizeUtils.dp2px(4);
                titleTv.setBackground(ColorUtils2.createRoundRectDrawable(0, mainColor, mainColor, cornerRadiusSize));
            }

            helper.setTextOrHide(R.id.tv_topic_more_title, mStyleCardBean.getTitle());

            recyclerView = helper.getView(R.id.rv_topic);
            // The layout manager and decoration are added only once, because a recycled view keeps
            // them and a second decoration would stack the spacing.
            if (recyclerView.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(helper.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
            }
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration2(helper.context));
            }

            NewsMultiItemAdapter rootAdapter;
            List<NewsItemBean> beanList = mStyleCardBean.getContentList();
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // The nested adapter is created with item type 4 on the first bind and reused
            // afterwards; the cast relies on this holder being the only one that sets an adapter
            // on this view.
            if (adapter == null) {
                rootAdapter =  new NewsMultiItemAdapter(helper.getContext());
                rootAdapter.setItemType(4);
                recyclerView.setAdapter(rootAdapter);
            } else {
                rootAdapter = (NewsMultiItemAdapter) adapter;
            }

            // The list and the click listener are replaced on every bind so they match the current
            // card.
            rootAdapter.setList(beanList);
            // Unlike the timeline holder, the channel id and name here always come from the outer
            // adapter, not from the tapped item.
            rootAdapter.setItemClickListener((position1, data, view) -> {
                NewsItemBean newsItemBean = (NewsItemBean) data;
                AppNavigator.openNewsItemWithChannelIds(helper.getContext(), newsItemBean, null,
                        getAdapter().getChannelId(), getAdapter().getChannelName());
            });

            // The more screen receives the whole style card as a parcelable under the key
            // styleCardBean.
            helper.setOnClickListener2(R.id.topic_style_card_root, v -> {
                if (mStyleCardBean != null) {
                    RouterHelper.getInstance().build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", mStyleCardBean)
                        .navigation();
                }
            });
        }
    }
}
