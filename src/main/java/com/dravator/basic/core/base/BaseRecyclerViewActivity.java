package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.emptyload.EmptyLoadHelper;

/**
 * A titled list screen: the binding's recyclerView and refreshLayout (found by those ids) get the
 * subclass's adapter and divider; a pull refreshes from page 1 and a load-more asks the next page.
 * The bound views sit in layContent inside viewContent (recyclerBinding), where a subclass may lay
 * its own views over the list.
 */
public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public boolean isRefresh = true;
    public boolean noMoreData;
    public RecyclerBinding recyclerBinding;
    private EmptyLoadHelper loadHelper;

    public abstract BaseQuickAdapter createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public View createContentView(View bindingRoot) {
        recyclerBinding = new RecyclerBinding(bindingRoot);
        return super.createContentView(recyclerBinding.getRoot());
    }

    /** The pages over the list; subclasses may build one over another view. */
    public EmptyLoadHelper createEmptyLoadHelper() {
        return emptyLayout;
    }

    public EmptyLoadHelper emptyLoadHelper() {
        if (loadHelper == null) {
            loadHelper = createEmptyLoadHelper();
        }
        return loadHelper;
    }

    /** Stores whether the last page came; finishLoading shows it. */
    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Ends the header after a refresh or the footer after a load-more. */
    public void finishLoading() {
        if (refreshLayout == null) {
            return;
        }
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void hideLoading() {
        finishLoading();
    }

    /** Loading again from the empty or error page works like a pull. */
    public void reload() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onReload() {
        reload();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /** Whether a pull refreshes the list. */
    public boolean isRefreshEnabled() {
        return true;
    }

    /** Whether the list comes with the screen rather than from requests: then no pull and no next page. */
    public boolean isLocalData() {
        return false;
    }

    /** Runs once the list is set up, before its first load; a screen may show its loading state here. */
    public void onPreload() {
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        View root = viewBinding.getRoot();
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
            refreshLayout.setEnableRefresh(isRefreshEnabled() && !isLocalData());
            refreshLayout.setEnableLoadMore(!isLocalData());
        }
        if (!isLocalData()) {
            onPreload();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        isRefresh = true;
        noMoreData = false;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        isRefresh = false;
        pageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /** viewContent holds layContent, which holds the bound views. */
    public static class RecyclerBinding implements ViewBinding {
        public final FrameLayout viewContent;
        public final FrameLayout layContent;

        public RecyclerBinding(View bindingRoot) {
            viewContent = new FrameLayout(bindingRoot.getContext());
            layContent = new FrameLayout(bindingRoot.getContext());
            layContent.addView(bindingRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewContent.addView(layContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @NonNull
        @Override
        public View getRoot() {
            return viewContent;
        }
    }
}
