/*
 * Shows a news channel whose top slot is a horizontal card carousel of headlines, plus a floating
 * ad and a pop-up ad dialog, both looked up in AdvertManager by the current channel's id. Banner
 * results either install the carousel as the list adapter's single header and make the root
 * background transparent, or remove all headers and restore a white background when there are no
 * headlines. Regular news results go straight to the inherited handleNewsResult. The list divider
 * is transparent above the first row and normal elsewhere.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.news.adapter.NewsListAdapter2;
import advert.AdvertManager;
import banner.FocusCardHolder;
import click.guard.DensityUtils;

@Route(path = "/news/fragment/FirstFocusFragment")
public class FirstFocusFragment extends FirstNewsFragment {

    public CarouselView2<NewsItemBean> bannerView2;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBgColor();

    }

    /**
     * Left empty, so channel-list results reaching this fragment are ignored.
     */
    @Override
    public void handleChannelListByCode(ChannelListResult result) {

    }

    @Override
    public void showCachedPopData() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            // The ad is stored in the inherited floatPopData field; it is cleared only after being
            // shown, so if rootView is still null the fetched ad stays in the field.
            floatPopData = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            if (floatPopData != null && rootView != null) {
                showFloatingAd(floatPopData);
                floatPopData = null;
            }
        }
    }

    @Override
    public void showPopDialog() {
        ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            PopDataBean popDataBean = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
            // The pop-up dialog is skipped while floatView is set, and also when there is no
            // channel, no ad or no root view yet.
            if (popDataBean != null && rootView != null && floatView == null) {
                PopNewsDialog newsDialog = PopNewsDialog.newInstance(popDataBean);
                newsDialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(true, true, true, channel, pageNum);
    }


    /**
     * Both static helpers return the same inherited context; the divider provider below calls them
     * to resolve its drawables.
     */
    public static Context getActivityContext(FirstFocusFragment focusFragment) {
        return focusFragment.context;
    }

    public static Context getDividerContext(FirstFocusFragment focusFragment) {
        return focusFragment.context;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        FlexibleDividerDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(context).showLastDivider()
                .drawableProvider(new FlexibleDividerDecoration.DrawableProvider() {
                    @Override
                    public Drawable drawableProvider(int position, RecyclerView recyclerView) {
                        // Position 0 gets the transparent divider and every other position the
                        // regular one; showLastDivider also adds a divider after the final item.
                        if (position == 0) {
                            return ContextCompat.getDrawable(getActivityContext(FirstFocusFragment.this), R.drawable.divider_news_list_tran);
                        }
                        return ContextCompat.getDrawable(getDividerContext(FirstFocusFragment.this), R.drawable.divider_news_list);
                    }
                }).build();
        return dividerDecoration;
    }

    @Override
    public void handleBannerResult(NewsContentResult data) {
        final List<NewsItemBean> headlines = data.getList();
        // A null or empty headline list removes every header and marks the adapter as having no
        // banner.
        if (headlines == null || headlines.isEmpty()) {
            setRefreshHeaderTheme(false);
            adapter.removeAllHeaderView();
            ((NewsListAdapter2) adapter).setHasBanner(false);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // The carousel is created once and reused, so later banner results only call setData
            // on the same view.
            if (bannerView2 == null) {
                bannerView2 = new CarouselView2<NewsItemBean>(context);
            }

            bannerView2.setData(new FocusCardHolder(), headlines);
            bannerView2.setScale(1f);
            bannerView2.setCarouselTopMargin(16);
            bannerView2.setCarouselBottomMargin(16);
            // ViewPager2's first child is its inner RecyclerView. With clipping to padding off,
            // neighbouring cards draw into the padding. One headline is padded 16dp on both sides;
            // several use 12dp left and 40dp right, so the next card shows at the right edge. At a
            // density of 2, 40dp becomes 80px.
            final View childAt = ((ViewPager2) bannerView2.findViewById(R.id.viewPager2_carousel)).getChildAt(0);
            if (childAt instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childAt;
                recyclerView.setClipToPadding(false);
                if (headlines.size() == 1) {
                    recyclerView.setPadding((int) DensityUtils.dpToPx(context, 16), 0, (int) DensityUtils.dpToPx(context, 16), 0);
                } else {
                    recyclerView.setPadding((int) DensityUtils.dpToPx(context, 12), 0, (int) DensityUtils.dpToPx(context, 40), 0);
                }
            }
            bannerView2.setInfinite(false);
            bannerView2.setItemInterval(12);
            bannerView2.setScrollDuration(10000);
            bannerView2.setIndicatorsVisibility(View.GONE);
            bannerView2.setOnItemClickListener(this::onBannerItemClick);

            // The carousel is added only when the adapter has no header yet, so repeated banner
            // results don't stack copies.
            if (adapter.getHeaderLayoutCount() < 1) {
                adapter.addHeaderView(bannerView2);
            }
            ((NewsListAdapter2) adapter).setHasBanner(true);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            // Both branches pass false, so the header keeps the color_66 text and the default
            // progress color.
            setRefreshHeaderTheme(false);
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult data) {
        handleNewsResult(data);
    }

    private void onBannerItemClick(NewsItemBean newsItemBean, int itemPosition) {
        AppNavigator.openNewsItem(context, newsItemBean);
    }

    @Override
    public boolean isSettingBgColor() {
        return false;
    }

    /**
     * Only a SmartRefreshHeaderView header is recoloured: true gives white text and progress, and
     * false gives color_66 text with DEFAULT_PROGRESS_COLOR. Any other header type is left
     * untouched.
     */
    public final void setRefreshHeaderTheme(boolean isColorBlue) {
        com.scwang.smart.refresh.layout.api.RefreshHeader header = refreshLayout.getRefreshHeader();
        if (header instanceof SmartRefreshHeaderView) {
            SmartRefreshHeaderView headerView = (SmartRefreshHeaderView) header;
            if (isColorBlue) {
                headerView.setStatusTextColor(Color.WHITE);
                headerView.setProgressColor(Color.WHITE);
            } else {
                headerView.setStatusTextColor(ContextCompat.getColor(context, com.dravator.basic.common.R.color.color_66));
                headerView.setProgressColor(SmartRefreshHeaderView.DEFAULT_PROGRESS_COLOR);
            }
        }
    }
}
