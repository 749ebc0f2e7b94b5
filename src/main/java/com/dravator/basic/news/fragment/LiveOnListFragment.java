/*
 * Shows a list of live news items, taken either from a list passed in the bundle under
 * "liveOnList" or fetched page by page through LiveAppointmentPresenter. initBundle reads the
 * optional channel and preset items. initData creates the presenter, then either shows the preset
 * list or requests a page. Refresh and load-more each call loadLiveList after the base handler
 * runs. Fetched and preset results both pass through handleNewsList, which replaces or appends
 * according to isRefresh. Tapping an item opens it, with the channel's id and name when a channel
 * was passed.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import news.adapter.LiveOnListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseNewsListFragment implements LiveAppointWrapper.View {

    /**
     * When non-empty, the first screen shows these items without a network request.
     */
    public List<NewsItemBean> liveItems;
    /**
     * Optional; onItemClick uses it to choose which AppNavigator call opens the item.
     */
    public ChannelBean channel;

    /**
     * Only initData assigns this field; setPresenter leaves it unchanged.
     */
    public LiveAppointWrapper.Presenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveOnListAdapter();
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // The refresh layout is finished even when result is null, and in that case the list stays
        // as it was.
        finishRefreshLayout();
        if (result != null) {
            handleNewsList(result.getList());
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list != null && !list.isEmpty()) {
            // Each page goes through distinct before it reaches the adapter.
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }else if (isRefresh) {
            adapter.setList(new ArrayList<>());
            // showNoContent runs only if the adapter reports no items at all after clearing.
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            liveItems = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Created before the branch because loadLiveList, onRefresh and onLoadMore all dereference
        // it.
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (liveItems != null && !liveItems.isEmpty()) {
            handleNewsList(liveItems);
        } else {
            loadLiveList();
        }
    }

    public final void loadLiveList() {
        // Uses the current pageNum and pageSize, so it requests whatever page the base refresh or
        // load-more handler left set.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        // Without a channel from the bundle, the item opens without channel ids.
        if (channel == null) {
            AppNavigator.openNewsItem(context, newsItemBean);
        } else {
            AppNavigator.openNewsItemWithChannelIds(context, newsItemBean, null, channel.getId(),
                    channel.getName());
        }
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }

    @Override
    public void handleError(boolean isLoadMore, String msg, int errorCode, String code) {

    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }
}
