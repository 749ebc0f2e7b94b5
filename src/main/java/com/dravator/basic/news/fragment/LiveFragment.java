/*
 * Shows live replay items in a two-column grid under a full-width header that summarises the live,
 * preview and replay lists. A refresh, and the first lazy load while isRefresh is set, asks the
 * presenter for data by state; load-more asks for a plain page. The merged-data handler replaces
 * the grid with the replay list and fills or creates the header. The page handler appends to the
 * grid. Page visibility is reported to statistics under the channel name, and the presenter is
 * released in onDestroy.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LJLiveFragmentRecycleViewHeader;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import click.guard.DensityUtils;

import advert.EditionChecks;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import statistics.StatisticsManager;

import java.util.ArrayList;

import news.adapter.LivePlaybackBitmapAdapter;

import decoration.SpacingItemDecoration;
/**
 * 直播回看
 */
@Route(path = "/news/fragment/liveFragment")
public class LiveFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {
    /**
     * Read from the arguments and may be null. When it is null, statistics calls are skipped and a
     * click opens the item without channel ids.
     */
    public ChannelBean channel;
    public LiveAppointWrapper.Presenter presenter;
    public LiveFragmentRecycleViewHeader header;
    /**
     * Only one of header and liveHeader is created, depending on the edition check in setHeader.
     */
    public LJLiveFragmentRecycleViewHeader liveHeader;

    public LiveFragment() {
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        channel = arguments.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is passed both as the view and as the second argument. requestLiveList
        // dereferences the presenter, so it must exist before any load or refresh runs.
        this.presenter = new LiveAppointmentPresenter(context, this, this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only a channel whose content type is 1 gets setEnableRefresh(false); without a channel the layout
        // keeps the base class setup.
        if (channel != null && channel.getContentType() == 1) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The page is reported as shown and the loading state is displayed before the request goes
        // out, so the empty/load view covers the grid until a result arrives.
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
        // isRefresh picks the request. A refresh asks by state with only the page number.
        // Load-more asks for a page of pageSize items with the fixed arguments 3 and 2.
        if (isRefresh) {
            presenter.requestLiveListByState(pageNum);
        } else {
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter p) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated onDestroy harmless. Clearing the field drops the
        // fragment's reference to the presenter.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every adapter item is a NewsItemBean, as supplied by the result
        // handlers.
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        // With a channel, its id and name are passed along with the item; the third argument is
        // always null here.
        if (null == channel) {
            AppNavigator.openNewsItem(context, item);
        } else {
            AppNavigator.openNewsItemWithChannelIds(context, item, null, channel.getId(), channel.getName());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row. Only position 0 spans both, and only while a header exists. For
        // example, with a header, position 0 fills a whole row and positions 1 and 2 share the
        // next row; without a header, positions 0 and 1 share the first row.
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
        return new LivePlaybackBitmapAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing is 12dp converted to pixels. The decoration is told there is one header and no
        // footer, matching the single header view that setHeader adds.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration((int) DensityUtils.dp2px(context, 12), true);
        itemDecoration.setHeaderCount(1);
        itemDecoration.setFooterCount(0);
        return itemDecoration;
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // The refresh/load animation is finished first, so it stops even for a null result. A null
        // result marks no more data, which stops further load-more calls.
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

    }

    private void setHeader(NewsLiveMergeData result) {
        // If the adapter already has a header layout, the existing header object for the current
        // edition is updated in place. Otherwise one header of the right type is created, filled
        // and added. For example, the first result under isEditionNOrO creates liveHeader, and
        // later results only update it.
        if (adapter.getHeaderLayout() != null) {
            if (EditionChecks.isEditionNOrO() && liveHeader != null) {
                liveHeader.setNewsLiveMergeData(result);
            } else if (header != null) {
                header.setNewsLiveMergeData(result);
            }

        } else if (EditionChecks.isEditionNOrO() && liveHeader == null) {
            liveHeader = new LJLiveFragmentRecycleViewHeader(context);
            liveHeader.setNewsLiveMergeData(result);
            adapter.addHeaderView(liveHeader);
        } else if (header == null) {
            header = new LiveFragmentRecycleViewHeader(context, channel);
            header.setNewsLiveMergeData(result);
            adapter.addHeaderView(header);
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData result) {
        // The refresh indicator is stopped before any branch, including the null case.
        refreshLayout.finishRefresh();
        if (null == result) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }

        NewsContentResult liveReview = result.getLivePlaybackResult();
        NewsContentResult liveList = result.getLiveOnListResult();
        NewsContentResult livePreviewListResult = result.getLivePreviewListResult();
        // A list counts as empty when its result is null, its list is null, or its list has no
        // items.
        boolean isLiveReviewListEmpty = liveReview == null || liveReview.getList() == null || liveReview.getList().isEmpty();
        boolean isLiveListEmpty = liveList == null || liveList.getList() == null || liveList.getList().isEmpty();
        boolean isLivePreviewListEmpty = livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty();
        // The empty state is shown only when all three lists are empty. In that case the grid and
        // header are left as they were.
        if (isLiveReviewListEmpty && isLiveListEmpty && isLivePreviewListEmpty) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        } else {
            emptyLoad.hide();
            // Only the replay list feeds the grid. The live and preview lists reach the screen
            // only through the header.
            if (!isLiveReviewListEmpty) {
                noMoreData(liveReview.noMoreData());
                adapter.setList(liveReview.getList());
                // For edition B or Z, outside festive and white themes, the refresh header is
                // replaced with one tinted in the theme colour with white text and progress.
                if (EditionChecks.isEditionBOrZ() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeMode()) {
                    SmartRefreshHeaderView smartRefreshHeaderView = new SmartRefreshHeaderView(context);
                    int color = AppThemeInstance.getInstance().getThemeColorRes();
                    smartRefreshHeaderView.setThemeColor(color);
                    smartRefreshHeaderView.setStatusTextColor(Color.WHITE);
                    smartRefreshHeaderView.setProgressColor(Color.WHITE);
                    refreshLayout.setRefreshHeader(smartRefreshHeaderView);
                }
            } else {
                // With no replay items the grid is cleared, while the header can still show the
                // live or preview lists.
                adapter.setList(new ArrayList<>());
            }
            setHeader(result);
        }
    }

}
