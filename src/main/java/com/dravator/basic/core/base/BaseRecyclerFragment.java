/*
 * Turns a subclass's adapter into a paged pull-to-refresh list, hiding the inherited title bar and
 * laying an empty page over the content. initWidget finds the list and refresh layout, asks the
 * subclass for its adapter, layout manager and divider, and registers this fragment for refresh,
 * load-more and item clicks. onRefresh and onLoadMore only reset or advance pageNum, isRefresh and
 * noMoreData; an overriding subclass loads the page, may call noMoreData, then calls hideLoading,
 * which picks the matching finish call from those flags. A RefreshEvent scrolls the visible list
 * to the top and starts a refresh.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import app.picker.ActivityComponent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主要用于抽取普通RecyclerView的代码
 */
public abstract class BaseRecyclerFragment<VB extends ViewBinding> extends BaseTitleFragment<VB> implements OnRefreshLoadMoreListener, OnItemClickListener {

    public RecyclerView recyclerView;
    /**
     * Null when a custom layout has no view with id refreshLayout; every use below is guarded
     * except finishRefreshLayout.
     */
    public com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public View emptyView;
    /** The list's empty page over the list: loading, no data or network error. */
    public EmptyLayout emptyLayout;

    /**
     * One-based page index: onRefresh sets it to 1 and onLoadMore adds one, so the second pull-up
     * asks for page 3.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Tells finishRefreshLayout whether the request running came from a pull-down (true) or a
     * pull-up (false).
     */
    public boolean isRefresh = true;
    /**
     * Reset to false by every new gesture, so a page must report the end again each time it is
     * reached.
     */
    public boolean noMoreData = false;

    /**
     * Called once from initWidget, which sets the click listener on it at once, so it must not
     * return null.
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    /** A subclass without its own binding type shows the plain pull-to-refresh list. */
    @Override
    @SuppressWarnings("unchecked")
    public VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        try {
            // When the parent cannot build the subclass's own binding, it throws one of these two
            // exceptions and the stock list layout is used instead.
            return super.inflateBinding(inflater, container);
        } catch (IllegalStateException | ClassCastException e) {
            return (VB) FragmentBaseRecyclerViewBinding.inflate(inflater, container, false);
        }
    }

    /** Hooks for the shared component; empty unless a subclass takes it. */
    public void setupFragmentComponent(ActivityComponent activityComponent) {
    }

    public void setupComponent(ActivityComponent activityComponent) {
    }

    /** Data handed to the list from outside; subclasses that take any override it. */
    public void setData(Object data) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both hooks get null here, so a subclass overriding them must handle a missing component;
        // they run before the parent's initData.
        setupFragmentComponent(null);
        setupComponent(null);
        super.initData(savedInstanceState);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Both views come from BaseTitleFragment; a list page shows no title bar or divider under
        // it.
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));

        // Must run before recyclerView is used on the next line.
        setRefreshListWidget();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(BaseRecyclerFragment.this);
        // The empty page lies over the list, hidden until a subclass shows a state on it.
        emptyLayout = new EmptyLayout(context);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        emptyLayout.setOnLayoutClickListener(v -> onClickEmptyLayout());
        // Without the title binding the empty page is built but never added to the screen.
        if (baseTitleBinding != null) {
            baseTitleBinding.layContent.addView(emptyLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // A subclass returns null here to draw no dividers.
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            // With auto load-more off, the next page loads only on an explicit pull-up.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public void setRefreshListWidget() {
        // The stock binding gives the views directly; any other layout must contain views with ids
        // recyclerView and refreshLayout, and without the first, initWidget fails when it
        // configures the list.
        if (viewBinding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding vBinding = (FragmentBaseRecyclerViewBinding) viewBinding;
            recyclerView = vBinding.recyclerView;
            refreshLayout = vBinding.refreshLayout;
        } else {
            View view = viewBinding.getRoot();
            recyclerView = view.findViewById(R.id.recyclerView);
            refreshLayout = view.findViewById(R.id.refreshLayout);
        }
    }

    /** Which gestures are on; NONE turns both off. */
    public void setRecyclerMode(RecyclerMode recyclerMode) {
        if (refreshLayout == null) {
            return;
        }
        // TOP enables only pull-down, BOTTOM only pull-up, BOTH both; NONE or null disables both.
        refreshLayout.setEnableRefresh(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.TOP);
        refreshLayout.setEnableLoadMore(recyclerMode == RecyclerMode.BOTH || recyclerMode == RecyclerMode.BOTTOM);
    }

    /** Ends the pull or the load-more that is running. */
    public void hideLoading() {
        if (refreshLayout != null) {
            finishRefreshLayout();
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Four outcomes: a refresh or a load-more, each ending with or without the no-more-data
     * footer; callers must ensure refreshLayout is not null.
     */
    public void finishRefreshLayout() {
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Calls onRefresh directly rather than autoRefresh, so a subclass override reloads page 1
        // without the pull animation.
        onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        noMoreData(false);
        isRefresh = false;
        // For example, after page 1 the first pull-up sets pageNum to 2.
        pageNum++;
    }

    @Override
    public void onRefresh(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only a loaded, resumed, visible fragment reacts, so pages in the background ignore the
        // event.
        if (!isResumeLoaded() || !isResumed() || !isVisible() || !getUserVisibleHint()) {
            return;
        }
        Fragment fragment = getParentFragment();
        // Inside a parent fragment, it refreshes only while the parent is also visible; a
        // top-level fragment always refreshes.
        if (fragment != null && fragment.getUserVisibleHint()) {
            recyclerView.smoothScrollToPosition(0);
            // The refresh starts 200 ms after the scroll begins, and only if a refresh layout
            // exists.
            recyclerView.postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }, 200);
        } else if (fragment == null) {
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }, 200);
        }
    }

    public void showEmptyRecyclerNoData(String containerMsg) {
        // Clears the list so the adapter shows its empty view.
        adapter.setList(new ArrayList<>());
        // The view is built once, so the message passed on the first call stays on later calls;
        // tapping it reloads page 1.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_global_no_data, null, false);
            TextView textView = emptyView.findViewById(R.id.tvEmptyNoData);
            textView.setText(containerMsg);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }
}
