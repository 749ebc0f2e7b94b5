/*
 * Shows a channel's detail page: a news carousel, the fixed sub-channels in a grid, and the other
 * sub-channels as tabs in a ViewPager. On each lazy resume, requestChannels loads the channel list
 * for the channel from the bundle through ChannelUtil. When sub-channels are enabled, it asks
 * NewsFragmentPresenter for news and splits the list in showChannelList. Otherwise the channel
 * itself becomes the only tab page. handleBannerResult fills the carousel, and updateEmptyState
 * chooses between the content and empty views from the carousel, the grid and the tab pages.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.databinding.ActivitySubstationDetailBinding;

import advert.ChannelUtil;

import app.news.adapter.ChannelGridAdapter;
import app.adapter2.SubstationPagerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends BaseRecyclerFragment<ActivitySubstationDetailBinding> implements NewsFragmentWrapper.View {
    /**
     * Created on the first onLazyLoadResume and destroyed and nulled in onDestroy.
     */
    private NewsFragmentPresenter presenter;
    /**
     * Read from bundle key "channel"; requestChannels reads its alias, JSON path and long code, so
     * it must be set before the first resume.
     */
    private ChannelBean channel;
    private SubstationPagerAdapter pagerAdapter;
    /**
     * Tab pages shared with pagerAdapter; updateEmptyState counts them as content.
     */
    private ArrayList<ChannelBean> channelPages;
    /**
     * Layout params of the app bar's first child, captured in initWidget so showChannelList can
     * change its scroll flags.
     */
    public AppBarLayout.LayoutParams appBarParams;
    public View appBarChild;


    /**
     * This and the other pass-through handlers only run the NewsFragmentWrapper.View default.
     */
    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        NewsFragmentWrapper.View.super.handleChannelInfo(channelInfoResponse);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse s, FollowMediaParams followMediaParams) {
        NewsFragmentWrapper.View.super.handleAddFollowSubscribe(s, followMediaParams);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse s, FollowMediaParams followMediaParams) {
        NewsFragmentWrapper.View.super.handleCancelFollowSubscribe(s, followMediaParams);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse programResponse) {
        NewsFragmentWrapper.View.super.handleNewsLiveProgramList(programResponse);
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        NewsFragmentWrapper.View.super.handleMergeEPGNewsListResult(newsContentResult);
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        NewsFragmentWrapper.View.super.handleLeaderCardData(leaderHomeCardBean);
    }


    /**
     * The passed presenter is ignored; this fragment creates its own in onLazyLoadResume.
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initPager();
        // Only pull-to-refresh is used; the grid does not page.
        refreshLayout.setEnableLoadMore(false);
        appBarChild = viewBinding.appBar.getChildAt(0);
        // The cast needs the app bar's first child to carry AppBarLayout.LayoutParams.
        appBarParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
    }


    public final void initPager() {
        // The page list starts empty; the tab strip follows the ViewPager and uses the theme
        // colour for its indicator.
        channelPages = new ArrayList<>();
        pagerAdapter = new SubstationPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorColor(AppThemeInstance.getInstance().getThemeColorRes());
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        requestChannels();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns to start; showChannelList resets the span count once channels arrive.
        return new GridLayoutManager(context, 4);
    }


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChannelGridAdapter(com.dravator.basic.main.R.layout.item_child_channel);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Grid items are ChannelBean objects; a tap opens NewsActivity for that channel.
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", channelBean).navigation();
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

        List<NewsItemBean> data = newsContentResult.getList();
        if (data != null && !data.isEmpty()) {
            // The carousel's visibility counts as content in updateEmptyState, so it is rechecked
            // afterwards.
            viewBinding.carouselView.setVisibility(View.VISIBLE);
            showCarousel(data);
        } else {
            viewBinding.carouselView.setVisibility(View.GONE);
        }
        updateEmptyState();
    }

    @Override
    public void handleError(boolean isLoadMore, String errorMessage, int errorCode, String refreshType) {

    }

    public void requestChannels() {
        // Runs on every resume and refresh; the channel is identified by alias, JSON path and long
        // code, and a cached list may be used.
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        ChannelUtil.loadChannelListWithCallback(context, params, new ChannelUtil.ChannelCallback() {
            @Override
            public void onChannelResult(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    // Sub-channels are shown only when the presenter exists and isShowSub is 1.
                    // Then news page 1 is requested, and the tab strip is hidden when there is
                    // exactly one channel.
                    if (presenter != null && channelListResult.getIsShowSub() == 1) {
                        emptyLoad.showLoading();
                        viewBinding.appBar.setVisibility(View.VISIBLE);
                        presenter.requestNewsData(true, false, false, false, channel, 1);
                        List<ChannelBean> channelList = channelListResult.getList();
                        if (channelList != null && !channelList.isEmpty()) {
                            viewBinding.slidingTab.setVisibility(channelList.size() == 1 ? View.GONE : View.VISIBLE);
                            showChannelList(channelList);
                        } else {
                            emptyLoad.showEmpty();
                        }
                    } else {
                        // Otherwise the header is hidden and the channel itself becomes the single
                        // tab page.
                        viewBinding.appBar.setVisibility(View.GONE);
                        channelPages.clear();
                        channelPages.add(channel);
                        pagerAdapter.setChannels(channelPages);
                        viewBinding.slidingTab.notifyDataSetChanged();
                    }
                }
                // Runs even when the result is null, so the refresh indicator always stops.
                updateEmptyState();
                finishRefreshLayout();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestNewsData(true, false, false, false, channel, 1);
        requestChannels();
    }

    @Override
    public void updateStyleCardData(String json) {
        NewsFragmentWrapper.View.super.updateStyleCardData(json);
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        NewsFragmentWrapper.View.super.handleStyleCardContents(newsContentResult);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        NewsFragmentWrapper.View.super.handleChannelListByCode(channelListResult);
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        NewsFragmentWrapper.View.super.handleNewsListResult(newsContentResult);
    }


    public void updateEmptyState() {
        // Content shows if any of the three sources has something; otherwise the empty view shows.
        if (viewBinding.carouselView.getVisibility() == View.VISIBLE ||
                adapter.getItemCount() > 0 || channelPages.size() > 0) {
            emptyLoad.showContent();
        } else {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public final void showCarousel(List<NewsItemBean> names) {
        if (names != null) {
            for (NewsItemBean newsItemBean : names) {
                // Copies each item's carousel URL into the field the carousel view reads.
                newsItemBean.setCarouselImg(newsItemBean.getCarouselImgUrl());
            }
            if (!names.isEmpty()) {
                // Style comes from the theme's carousel type.
                int carouselStyleType = AppThemeInstance.getInstance().getCarouselType();
                viewBinding.carouselView.setDataWithStyle(context, names, carouselStyleType, AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }

    /**
     * 固定频道显示在网格中，其余频道作为标签页显示
     */
    public void showChannelList(List<ChannelBean> channels) {
        List<ChannelBean> fixedChannels = new ArrayList<>();
        List<ChannelBean> normalChannels = new ArrayList<>();
        for (ChannelBean channelBean : channels) {
            // Only isFixed == 1 goes to the grid; every other value becomes a tab.
            if (channelBean.getIsFixed() == 1) {
                fixedChannels.add(channelBean);
            } else {
                normalChannels.add(channelBean);
            }
        }
        // Fewer than two fixed channels keep four columns; otherwise the span is the count capped
        // at 5. Three fixed channels fill one row of 3, and seven give rows of 5 and 2.
        if (fixedChannels.size() < 2) {
            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(4);
        } else {
            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(Math.min(fixedChannels.size(), 5));
        }
        if (fixedChannels.isEmpty()) {
            viewBinding.vDivider.setVisibility(View.GONE);
            viewBinding.recyclerView.setVisibility(View.GONE);
        } else {
            viewBinding.vDivider.setVisibility(View.VISIBLE);
            viewBinding.recyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setList(fixedChannels);

        channelPages.clear();
        if (!normalChannels.isEmpty()) {
            channelPages.addAll(normalChannels);
            // 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so the header scrolls away with the tabs; 0
            // keeps it fixed when there are no tabs.
            appBarParams.setScrollFlags(1);
        } else {
            appBarParams.setScrollFlags(0);
        }
        // Setting the params again applies the changed scroll flags.
        appBarChild.setLayoutParams(appBarParams);
        pagerAdapter.setChannels(channelPages);
        viewBinding.slidingTab.notifyDataSetChanged();
    }
}
