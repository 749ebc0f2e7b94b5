/*
 * Lists live items for one media id, fetched page by page through an XcWrapper presenter and shown
 * with XcLiveAdapter. loadData reads the media id from the arguments and starts the first request.
 * handleXcList and handleError then switch between the list and a scrolling empty view. pageNum
 * advances only on success, so it always names the next page to request, and a retry reuses it. A
 * tapped row opens its content by id and posts a count event.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.XcLiveAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.subscribe.XcLiveListParams;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.subscribe.XcListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;
import com.dravator.basic.subscribe.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends BaseLRecyclerViewFragment implements XcWrapper.View {

    public String mediaId;
    public XcWrapper.Presenter presenter;
    /**
     * Holds the empty state. It is looked up in initViews before super runs and is null if the
     * layout lacks that id, which every use checks.
     */
    public NestedScrollView nestedScrollView;
    public int mediaType;

    @Override
    public int getContentView() {
        return R.layout.fragment_not_matche_list;
    }



    @Override
    public void initViews() {
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initViews();
    }

    @Override
    public void loadData() {
        // A new presenter is created on each call; onDestroyView destroys it and clears the field.
        presenter = new XcListPresenter(activity, this);
        presenter.start();
        if (nestedScrollView != null) {
            // Tapping the empty area retries the load.
            nestedScrollView.setOnClickListener(this::onEmptyViewClick);
        }
        // With arguments, the empty view shows a loading state until the first page arrives.
        // Without them, empty type 9 is set and mediaId stays null.
        if (getArguments() != null) {
            mediaId = getArguments().getString("mediaId");
            mediaType = getArguments().getInt("type");
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoading();
        } else {
            emptyLayout.setErrorType(9);
        }

        recyclerView.removeItemDecoration(itemDecoration);
        onRefresh();
    }

    /**
     * The loading state is shown even without a media id, but a request is made only when one is
     * set.
     */
    private void onEmptyViewClick(View v) {
        showLoading();
        if (!TextUtils.isEmpty(mediaId)) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleXcList(XcLiveBean newsContentResult) {
        // No-more is judged before pageNum advances. After page 2 of 2, pageNum 2 >= 2 stops
        // loading, and then pageNum becomes 3.
        recyclerView.setNoMore((pageNum >= newsContentResult.getPages()));
        recyclerView.refreshComplete(pageSize);
        ((BaseNewsAdapter) adapter).resetAndAddAll(pageNum == 1, newsContentResult.getList());
        pageNum++;
        if (adapter.getItemCount() > 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean tipError, String className, int code, String msg) {

        recyclerView.refreshComplete(pageSize);

        // With nothing listed, the error goes to the base handler behind the empty view. Otherwise
        // the rows stay, and the list's network-error retry calls retryLoad, which repeats the
        // same page because pageNum did not advance.
        if (adapter.getItemCount() <= 0) {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            super.handleError(code, msg);
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(this::retryLoad);
        }

    }

    private void retryLoad() {
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        requestList();

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestList();
    }

    public final void requestList() {
        XcLiveListParams xcLiveListParams = new XcLiveListParams();
        // Page size is not set here; only the page number and media id are sent.
        xcLiveListParams.pageNum = pageNum;
        xcLiveListParams.setMediaId(mediaId);
        presenter.requestXcList(xcLiveListParams);
    }

    @Override
    public BaseNewsAdapter createAdapter() {
        return new XcLiveAdapter(activity);
    }

    @Override
    public void setPresenter(XcWrapper.Presenter presenter) {
        // do nothing
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        XcLiveBean itemBean = (XcLiveBean) object;
        if (itemBean.getCastState() != 0) {
            itemBean.getCastState();
        }
        AppNavigator.openNewsById(activity, itemBean.getContentId(), 7, 0, itemBean.getTitle()); // as the app's live rows open
        // Posted for every opened item, whatever its cast state.
        EventBus.getDefault().post(new AddCountEvent(itemBean.getContentId(), 18, 0));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /**
     * Builds the fragment directly, without the route, using the "mediaId" and "type" keys that
     * loadData reads.
     */
    public static XCLiveFragment newsInstance(String mId, int type) {
        XCLiveFragment xcLiveFragment = new XCLiveFragment();
        Bundle args = new Bundle();
        args.putString("mediaId", mId);
        args.putInt("type", type);
        xcLiveFragment.setArguments(args);
        return xcLiveFragment;
    }

}
