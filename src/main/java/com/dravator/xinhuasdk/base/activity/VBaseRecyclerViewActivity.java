/*
 * Base list screen that wires a RecyclerView to a pull-to-refresh layout and keeps the paging
 * state. onRefresh and onLoadMore only reset the end-of-data flag, record which gesture is active
 * and set pageIndex; subclasses extend them to fetch that page. When a request ends, hideLoading
 * calls finishLoading, which closes the refresh or load-more indicator according to isRefreshing
 * and hasNoMoreData. recyclerMode decides which of the two gestures the layout allows.
 */
package com.dravator.xinhuasdk.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bk.ActivityHelper;
import bk.BasePresenter;
import bk.LoadingView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import ha.RefreshLayout;

import ka.OnRefreshLoadMoreListener;

import s2.OnItemClickListener;

import sr.NotNull;

public abstract class VBaseRecyclerViewActivity<VB extends ViewBinding, P extends BasePresenter>
        extends VBaseTitleActivity<VB, P> implements OnRefreshLoadMoreListener, OnItemClickListener, LoadingView {


    public BaseQuickAdapter adapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /**
     * Pages count from 1: a refresh resets to 1 and each load-more adds one, so a refresh followed
     * by two load-mores gives 3.
     */
    public int pageIndex = 1;
    public boolean isRefreshing = true;
    public RecyclerMode recyclerMode = RecyclerMode.BOTH;

    public boolean hasNoMoreData = false;

    public void finishLoading() {
        if(refreshLayout == null){
            return;
        }
        // hasNoMoreData is read at hide time, so noMoreData(true) must come before hideLoading for
        // the end-of-data state to show. Example: a load-more with no more data ends in
        // finishLoadMoreWithNoMoreData.
        if(isRefreshing){
            if(hasNoMoreData){
                refreshLayout.finishRefreshWithNoMoreData();
            }else{
                refreshLayout.finishRefresh();
            }
        }else{
            if(hasNoMoreData){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
    }

    public RecyclerView.ItemDecoration createItemDecoration(){
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(this);
    }

    public abstract BaseQuickAdapter createAdapter();

    /**
     * Needs a non-null refreshLayout; initWidget calls it only after the layout is found. Any mode
     * other than BOTH, TOP or BOTTOM disables both gestures.
     */
    public void setRecyclerMode(RecyclerMode recyclerMode) {
        this.recyclerMode = recyclerMode;
        if (recyclerMode == RecyclerMode.BOTH) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else if (recyclerMode == RecyclerMode.TOP) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
        } else if (recyclerMode == RecyclerMode.BOTTOM) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        // The stock binding exposes the two views as fields; any other binding must contain views
        // with the ids recyclerView and refreshLayout.
        if(binding instanceof ActivityBaseRecyclerViewBinding){
            recyclerView = ((ActivityBaseRecyclerViewBinding) binding).recyclerView;
            refreshLayout = ((ActivityBaseRecyclerViewBinding) binding).refreshLayout;
        }else{
            View contentView = binding.getRoot();
            recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refreshLayout);
        }
        // createAdapter runs here, during initWidget, so the subclass must be able to build its
        // adapter before initData.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        // Returning null from createItemDecoration leaves the list without a divider.
        if(itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        if(refreshLayout != null){
            refreshLayout.c(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            setRecyclerMode(recyclerMode);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshlayout) {
        // Clearing the end-of-data flag first keeps an earlier last page from marking the new
        // request as final.
        noMoreData(false);
        isRefreshing = false;
        pageIndex++;
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshlayout) {
        noMoreData(false);
        isRefreshing = true;
        pageIndex = 1;
    }

    @Override
    public void onReload() {
        // Goes through onRefresh, so a subclass override that fetches page 1 also serves the
        // empty-view reload.
        onRefresh(refreshLayout);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {

    }



    @Override
    public void hideLoading() {
        finishLoading();
    }



    @Override
    public void noMoreData(boolean noMoreData) {
        hasNoMoreData = noMoreData;

    }

    @Override
    public void jumpToActivity(Intent intent) {
        ActivityHelper.jumpToActivity(this,intent);
    }

    @Override
    public void showEmpty() {
        ActivityHelper.showEmpty(this);
    }


    @Override
    public void showToast(String message) {
        ActivityHelper.showToast(this,message);
    }


    @Override
    public void showLoading() {
        ActivityHelper.showLoading(this);
    }
}
