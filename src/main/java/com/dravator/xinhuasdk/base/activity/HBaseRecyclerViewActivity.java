/*
 * Builds the list screen in code rather than from a layout file. setContentView wraps the
 * subclass's layout together with a refresh layout and an empty page, and initWidget then attaches
 * the subclass's adapter, layout manager and optional divider and applies recyclerMode. The
 * gesture callbacks only move mPageNum and mIsRefresh, so a subclass that overrides them and calls
 * super reads the page to request from those fields.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A list screen: the layout of getContentLayoutId sits above a pull-to-refresh list, with an empty
 * page over the list. The subclass gives the adapter and divider; a pull starts again from page 1
 * (mIsRefresh true) and a load-more asks the next page; hideLoading ends both gestures.
 */
public abstract class HBaseRecyclerViewActivity<A extends BaseQuickAdapter> extends HBaseActivity
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    public EmptyLayout mEmptyLayout;
    public A mAdapter;
    /**
     * Page to request: 1 after a pull, then one higher after each load-more, e.g. 1 → 2 → 3, and
     * back to 1 on the next pull.
     */
    public int mPageNum = 1;
    public boolean mIsRefresh = true;
    /**
     * Read once by initWidget; assigning the field later changes nothing until setRecyclerMode is
     * called.
     */
    public RecyclerMode recyclerMode = RecyclerMode.BOTH;

    public abstract int getContentLayoutId();

    public abstract A createAdapter();

    /**
     * Null means no divider; initWidget then skips addItemDecoration.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Default is a vertical linear list.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getContentView() {
        // The list is never part of this layout; setContentView adds it.
        return getContentLayoutId();
    }

    /** Puts the content layout above the list before the views are bound. */
    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The subclass's layout takes only its own height, leaving the rest to the list frame.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout listFrame = new FrameLayout(this);
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(this);
        mRecyclerView = new RecyclerView(this);
        // The RecyclerView becomes the refresh layout's scrolling content.
        refreshLayout.setRefreshContent(mRecyclerView);
        mRefreshLayout = refreshLayout;
        listFrame.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout = new EmptyLayout(this);
        // A tap on the empty page acts as a pull: page 1, mIsRefresh true, plus whatever a
        // subclass's onRefresh override requests.
        mEmptyLayout.setOnLayoutClickListener(v -> onRefresh(mRefreshLayout));
        // Added after the refresh layout, so the FrameLayout draws it on top of the list.
        listFrame.addView(mEmptyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the frame fill the space left below the content layout.
        root.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Goes to the base method, not this override, which would wrap the root again and never
        // return.
        super.setContentView(root);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // mRecyclerView already exists here because setContentView built it.
        mAdapter = createAdapter();
        // Item taps arrive at this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Applies the field's current value, so a subclass can set recyclerMode, e.g. TOP to turn
        // load-more off, before calling super.initWidget.
        setRecyclerMode(recyclerMode);
    }

    /** Which gestures are on; NONE turns both off. */
    public void setRecyclerMode(RecyclerMode recyclerMode) {
        this.recyclerMode = recyclerMode;
        // TOP turns on refresh only, BOTTOM load-more only, BOTH both.
        mRefreshLayout.setEnableRefresh(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.TOP);
        mRefreshLayout.setEnableLoadMore(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.BOTTOM);
    }

    /**
     * Ends both gestures whichever one is running, so callers need not track which started.
     */
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mIsRefresh = true;
        mPageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mIsRefresh = false;
        // Advances before the subclass requests, e.g. from 2 to 3.
        mPageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
