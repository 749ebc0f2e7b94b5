package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BaseView;

/**
 * The pull-to-refresh list fragment of BaseRecyclerFragment under the m-prefixed names its older
 * subclasses read: the list, its adapter, the empty page and the refresh layout once the widgets
 * are set up, and the page number and whether the last request was a refresh after each gesture.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRecyclerViewFragment extends BaseRecyclerFragment implements BaseView {

    public Context mContext;
    public RecyclerView mRecyclerView;
    public BaseQuickAdapter mAdapter;
    public EmptyLayout mEmptyLayout;
    public RefreshLayout mRefreshLayout;
    public int mPageNum = 1;
    public boolean mIsRefresh = true;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mContext = context;
        super.initWidget(savedInstanceState);
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mEmptyLayout = emptyLayout;
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        super.onRefresh(layout);
        mPageNum = pageNum;
        mIsRefresh = isRefresh;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        super.onLoadMore(layout);
        mPageNum = pageNum;
        mIsRefresh = isRefresh;
    }
}
