/*
 * Shows live replay entries in a two-column grid beneath a full-width header built from merged
 * live data, which has four lists including a recommendation list. Refresh, the first lazy load
 * and load-more all pass through requestLiveList. Refresh asks by state and load-more asks for a
 * page. The merged-data handler replaces the grid and fills the header, while the page handler
 * appends entries. Errors show the empty state only when there are neither entries nor a header.
 * Page visibility is reported under the channel name, and the presenter is released in onDestroy.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import click.guard.DensityUtils;

import advert.EditionChecks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import statistics.StatisticsManager;

import java.util.ArrayList;

import news.adapter.LivePlaybackAdapter;

import decoration.SpacingItemDecoration;
/**
 * 直播回看
 */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {
    /**
     * May be null. A null channel skips statistics and opens entries without stamping channel
     * details.
     */
    public ChannelBean channel;
    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * Created on the first non-empty merged result and then reused for every later one.
     */
    public LiveNewFragmentRecycleViewHeader header;

    public LiveNewFragment() {
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        channel = arguments.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // requestLiveList dereferences this presenter, so it must be created before any refresh or
        // lazy load triggers a request.
        this.presenter = new LiveNewAppointmentPresenter(context, this, this);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Reporting and the loading state come before the request, so the loading view stays up
        // until a handler hides it or shows the empty state.
        reportPageResumed();
        emptyLoad.showLoading();
        requestLiveList();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        reportPagePaused();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        reportPageResumed();
    }

    /**
     * 页面暂停时的统计
     */
    public final void reportPagePaused() {
        if (channel != null) {
            StatisticsManager.getInstance().onPageVisibilityChanged(false, channel.getName());
        }
    }

    /**
     * 页面显示时的统计
     */
    public final void reportPageResumed() {
        if (channel != null) {
            StatisticsManager.getInstance().onPageVisibilityChanged(true, channel.getName());
        }
    }

    @Override
    public void onRefresh(@org.jetbrains.annotations.NotNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        requestLiveList();
    }

    @Override
    public void onLoadMore(@org.jetbrains.annotations.NotNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        requestLiveList();
    }

    public final void requestLiveList() {
        // A refresh requests by state with the page number. Load-more requests a page of pageSize
        // entries with the fixed arguments 3 and 2.
        if (isRefresh) {
            presenter.requestLiveListByState(pageNum);
        } else {
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter p) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated onDestroy harmless, and the field is cleared afterwards.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes the adapter holds LiveNewBean entries. When a channel is known, its id
        // and name are written onto the entry itself before it is opened.
        LiveNewBean item = (LiveNewBean) adapter.getItem(position);
        if (null != channel) {
            item.setChannelId(channel.getId());
            item.setChannelName(channel.getName());
        }
        AppNavigator.openLiveNews(context, item);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Position 0 spans both columns only while a header exists, so the header takes a full row
        // and the entries after it pair up two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 && adapter.getHeaderLayoutCount() != 0) {
                    return 2;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LivePlaybackAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing is 12dp converted to pixels, with one header and no footer declared to match the
        // single header view.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration((int) DensityUtils.dp2px(context, 12), true);
        itemDecoration.setHeaderCount(1);
        itemDecoration.setFooterCount(0);
        return itemDecoration;
    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        // A null page result finishes loading and marks no more data, so load-more stops.
        finishRefreshLayout();
        if (null != result) {
            noMoreData(result.noMoreData());
            adapter.addData(result.getList());
        } else {
            noMoreData(true);
        }
    }

    @Override
    public void handleError(boolean commonError, String exceptionMessage, int code, String errorMsg) {
        // The empty state appears only when there are no entries and no header. Otherwise whatever
        // is already shown stays visible.
        finishRefreshLayout();
        if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        } else {
            emptyLoad.hide();
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 result) {
        // The refresh indicator is stopped before the null check, so it also stops when no data
        // came back.
        refreshLayout.finishRefresh();
        if (null == result) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }

        NewsContentResult2 liveReview = result.getLivePlaybackResult();
        NewsContentResult2 liveList = result.getLiveOnListResult();
        NewsContentResult2 livePreviewListResult = result.getLivePreviewListResult();
        NewsContentResult2 liveRecommendListResult = result.getLiveRecommendResult();
        boolean isLiveReviewListEmpty = liveReview == null || liveReview.getList() == null || liveReview.getList().isEmpty();
        boolean isLiveListEmpty = liveList == null || liveList.getList() == null || liveList.getList().isEmpty();
        boolean isLivePreviewListEmpty = livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty();
        // The empty state needs all four lists to be empty. For example, a result holding only
        // recommended entries still hides the empty view and builds the header.
        boolean isLiveRecommendListEmpty = liveRecommendListResult == null || liveRecommendListResult.getList() == null || liveRecommendListResult.getList().isEmpty();
        if (isLiveReviewListEmpty && isLiveListEmpty && isLivePreviewListEmpty && isLiveRecommendListEmpty) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        } else {
            emptyLoad.hide();
            // Only the replay list goes into the grid; the other three lists reach the screen
            // through the header.
            if (!isLiveReviewListEmpty) {
                noMoreData(liveReview.noMoreData());
                adapter.setList(liveReview.getList());
                // For edition B or Z, outside festive and white themes, the refresh header is
                // swapped for one in the theme colour with white text and progress.
                if (EditionChecks.isEditionBOrZ() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeMode()) {
                    SmartRefreshHeaderView smartRefreshHeaderView = new SmartRefreshHeaderView(context);
                    int color = AppThemeInstance.getInstance().getThemeColorRes();
                    smartRefreshHeaderView.setThemeColor(color);
                    smartRefreshHeaderView.setStatusTextColor(Color.WHITE);
                    smartRefreshHeaderView.setProgressColor(Color.WHITE);
                    refreshLayout.setRefreshHeader(smartRefreshHeaderView);
                }
            } else {
                adapter.setList(new ArrayList<>());
            }
            // When the adapter already has a header layout and the header object exists, the
            // header is updated in place. Otherwise the header is created and filled only if it is
            // null, and is then passed to addHeaderView.
            if (adapter.getHeaderLayout() != null && header != null) {
                header.setNewsLiveMergeData(result);
            } else {
                if (header == null) {
                    header = new LiveNewFragmentRecycleViewHeader(context, channel);
                    header.setNewsLiveMergeData(result);
                }
                adapter.addHeaderView(header);
            }

        }
    }


}
