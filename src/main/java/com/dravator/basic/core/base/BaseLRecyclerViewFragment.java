package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;

/**
 * A news list page on an LRecyclerView: pull to refresh, load more, a divider, and the empty,
 * loading and error states over the list. Subclasses hand in the adapter and load the pages;
 * pageNum and pageSize are the base fragment's.
 */
@SuppressWarnings("unchecked")
public abstract class BaseLRecyclerViewFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        BaseNewsAdapter.ItemClickListener, View.OnClickListener {

    public Context context;
    public LRecyclerView recyclerView;
    public LRecyclerViewAdapter recyclerAdapter;
    public BaseNewsAdapter<NewsItemBean, XYBaseViewHolder> adapter;
    public EmptyLayout emptyLayout;
    public RecyclerView.ItemDecoration itemDecoration;
    /** Set once a subclass's setupRecyclerView has wired the list. */
    public boolean initialized;

    public abstract BaseNewsAdapter createAdapter();

    /** Runs once the views are set up: the first request. */
    public abstract void loadData();

    public int getContentView() {
        return R.layout.fragment_base_lrecycler_view;
    }

    @Override
    public int getLayoutId() {
        return getContentView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** Reads the fragment's arguments before its views are set up. */
    public void readArguments() {
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        readArguments();
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        adapter = createAdapter();
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        itemDecoration = ListDividers.createNewsListDivider(context);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerAdapter.setOnItemClickListener((view, position) -> {
            if (position < adapter.getDataList().size()) {
                itemClick(position, adapter.getDataList().get(position), view);
            }
        });
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(v -> {
                showLoading();
                onRefresh();
            });
        }
        setupRecyclerView();
    }

    /** Runs after the base has set the list up: a subclass may change its layout, adapter and listeners. */
    public void setupRecyclerView() {
    }

    /** Asks the next page, where a subclass wires load-more to it. */
    public void loadMoreData() {
    }

    /** A tap on the empty page loads again. */
    @Override
    public void onClick(View v) {
        showLoading();
        onRefresh();
    }

    /** A tap on a row: its position in the adapter, its item and its view. */
    public void itemClick(int position, Object item, View view) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    public void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /** Ends the pull or the load-more; an empty list shows the network error page. */
    public void handleError(int code, String msg) {
        recyclerView.refreshComplete(pageSize);
        if (emptyLayout != null) {
            emptyLayout.setErrorType(adapter == null || adapter.getItemCount() == 0
                    ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
        }
    }
}
