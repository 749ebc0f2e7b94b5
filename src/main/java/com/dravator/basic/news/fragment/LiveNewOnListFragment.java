/*
 * Lists live entries one per row with dividers. Entries passed in the arguments are shown
 * directly; without them, an initial page is requested. Refresh and load-more both request a page
 * from the presenter. Page results go through showLiveList, which replaces the list during a
 * refresh and appends otherwise. A failed request or an empty refresh shows the no-content view
 * only when the adapter ends up with no items. Tapping an entry opens it as live news.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import news.adapter.LiveNewsListAdapter;

@Route(path = "/news/fragment/LiveNewOnListFragment")
public class LiveNewOnListFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {
    public LiveNewAppointWrapper.Presenter presenter;
    public List<LiveNewBean> liveList;
    public ChannelBean channel;

    @Override
    public void initBundle(Bundle parms) {
        super.initBundle(parms);
        // With a null bundle, channel and liveList stay null, so initData falls through to a
        // network request.
        if (parms != null) {
            channel = parms.getParcelable("channel");
            liveList = parms.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LiveNewAppointmentPresenter(context, this, this);
        // Preloaded entries skip the first request. Whether they replace or append depends on
        // isRefresh inside showLiveList.
        if (liveList != null && !liveList.isEmpty()) {
            showLiveList(liveList);
        } else {
            requestLiveList();
        }
    }

    public final void requestLiveList() {
        // Every request, whether refresh, load-more or initial, uses the fixed arguments 2 and 2,
        // unlike the replay grids, which pass 3 and 2.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter p) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onLoadMore(@org.jetbrains.annotations.NotNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        requestLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast assumes the adapter holds LiveNewBean entries.
        LiveNewBean liveNewBean = (LiveNewBean) adapter.getItem(position);
        AppNavigator.openLiveNews(context, liveNewBean);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .sizeRes(R.dimen.dimen0_5)
                .marginRes(R.dimen.dimen12)
                .drawableRes(R.drawable.shape_divider)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewsListAdapter();
    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        finishRefreshLayout();
        // A null result only finishes the refresh, leaving the current entries and empty view
        // untouched.
        if (null != result) {
            showLiveList(result.getList());
        }
    }

    @Override
    public void handleError(boolean commonError, String exceptionMessage, int code, String errorMsg) {
        finishRefreshLayout();
        // No-content is shown only when the adapter is empty, so entries already on screen survive
        // a failed load-more.
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    public void showLiveList(List<LiveNewBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        // A non-empty page replaces the list on refresh and appends on load-more. An empty refresh
        // clears the list and shows no-content. For example, a refresh returning [] empties the
        // adapter, its item count becomes 0, and showNoContent runs, while an empty load-more
        // changes nothing.
        if (null != list && !list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
    }
}
