/*
 * Shows the user's sign-up entries page by page in a pull-to-refresh LRecyclerView fed by
 * EntryListPresenter. initData sets up the title and list, shows the loading state and requests
 * pageNum. Refresh reloads page 1 and load-more asks for pageNum + 1. Answers arrive through
 * handleEntryListResult or handleError, which take pageNum from the response, replace or append
 * rows, end the refresh or load animation and set the empty layout. Tapping a row opens that
 * entry's url.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.user.EntryListPresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import com.dravator.basic.me.R2;

import router.RouterHelper;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.EntryAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import click.guard.AppContext;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;

import o2o.O2ONavigator;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 我的报名
 */
@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    //内容数据
    public EntryAdapter listAdapter;
    /**
     * Wraps listAdapter so LRecyclerView can add its refresh header and load-more footer around
     * the rows.
     */
    public LRecyclerViewAdapter recyclerAdapter;

    /**
     * Created on the first request and reused; only page number and size change between requests.
     */
    public CloudEntryListParams listParams;

    @Override
    public int getContentView() {
        return com.dravator.basic.me.R.layout.activity_my_collect;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        setupTitle();
        setupRecyclerView();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(pageNum);
    }

    public final void setupTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");
        leftBtn.setVisibility(View.VISIBLE);
    }

    public final void setupRecyclerView() {
        // Night mode gets the darker divider colour, and otherwise the theme's small background
        // colour is used.
        int color = ThemeManager.getInstance().isNightMode() ? activity.getResources().getColor(R.color.color_313136) : activity.getResources().getColor(R.color.theme_small_bg_color);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(AppContext.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(color)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading),
                getString(com.dravator.basic.common.R.string.list_footer_end),
                getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // The adapter is created only once and starts with hasMore true before any page is loaded.
        if (listAdapter == null) {
            listAdapter = new EntryAdapter(this);
            listAdapter.setHasMore(true);
        }
        recyclerAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        listAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                CloudEntryDetailResult result = (CloudEntryDetailResult) item;
                // Each row item is cast to CloudEntryDetailResult, and its url is handed to
                // O2ONavigator.
                O2ONavigator.handleClientUrl(contextOf(MyEntryActivity.this), result.getUrl());
            }
        });
    }

    /**
     * Returns the activity's context field; the row click listener uses it.
     */
    public static Context contextOf(MyEntryActivity activity) {
        return activity.context;
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        loadFirstPage();
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Resets pageNum at once, although the response sets it again from the server.
     */
    public final void loadFirstPage() {
        pageNum = 1;
        requestPage(pageNum);
    }

    /**
     * pageNum is not advanced here; only a successful response moves it, so a failed load-more
     * asks for the same page next time.
     */
    public final void loadNextPage() {
        requestPage(pageNum + 1);
    }

    public final void requestPage(int pn) {
        if (listParams == null) {
            listParams = new CloudEntryListParams();
        }
        listParams.setPageNum(pn);
        listParams.setPageSize(pageSize);
        presenter.requestEntryList(listParams);
    }

    /**
     * Success means status 200. The server's pageNum decides the mode: page 1 replaces all rows,
     * and later pages append. For example, with pages 3, a response with pageNum 3 calls
     * setNoMore(true).
     */
    @Override
    public void handleEntryListResult(CloudEntryListResult data) {
        if (data.status == 200) {
            pageNum = data.getPageNum();
            boolean first = pageNum == 1;
            listAdapter.resetAndAddAll(first, data.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            int pages = data.getPages();
            recyclerView.refreshComplete(pageSize, pages);
            recyclerView.setNoMore(pageNum >= pages);
            // When an otherwise successful result leaves no rows, this overrides the HIDE_LAYOUT
            // set above.
            if (listAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            }
        } else {
            // Any other status only ends the animation; the rows and pageNum stay unchanged.
            recyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        this.presenter = (EntryListPresenter) presenter;
    }

    /**
     * The error layout appears only when the list is empty, so rows already loaded stay visible
     * while the message is toasted.
     */
    @Override
    public void handleError(boolean compliantData, String method, int errorCode, String errorDes) {
        recyclerView.refreshComplete(pageSize);
        if (listAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        ToastUtils2.show(errorDes);
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * Only left_btn is wired here, and a tap finishes the activity.
     */
    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.dravator.basic.me.R.id.left_btn) {
            finish();
        }
    }

}
