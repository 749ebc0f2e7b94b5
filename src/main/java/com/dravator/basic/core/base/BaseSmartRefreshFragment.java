package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.utils.ReflectUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Constructor;

import presenter.BasePresenter;

/**
 * A paged list in a pull-to-refresh layout: the subclass gives the adapter and asks its presenter
 * for page pageNum in onRefresh (page 1) and onLoadMore (the next page); refreshHelper ends the
 * header, footer and loading page when an answer comes. backgroundView holds containerView, which
 * holds the list.
 */
public abstract class BaseSmartRefreshFragment<P> extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener {

    public P presenter;
    public Context context;
    public String channelId;
    public int pageNum = 1;
    public boolean isRefresh = true;
    public View backgroundView;
    public ViewGroup containerView;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    /** The layout's own empty page and the view around it, where the layout has them (else null). */
    public View emptyContainer;
    public EmptyLayout emptyLayout;
    public BaseQuickAdapter adapter;
    public final RefreshHelper refreshHelper = new RefreshHelper();

    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        initArguments();
    }

    /** Reads the fragment's arguments before its views are made. */
    public void initArguments() {
    }

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    /** The layout: it holds backgroundView, containerView, refreshLayout and recyclerView. */
    public int getContentLayoutId() {
        return R.layout.fragment_smart_refresh;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // the presenter that the type argument names, built with (context, this) and started (it hands itself to
        // setPresenter), as BasePresenterFragment builds its own
        Constructor<?> con = ReflectUtils.reflectConstructor(getClass());
        if (presenter == null && con != null) {
            try {
                ((BasePresenter<?>) con.newInstance(getContext(), this)).start();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        initData();
    }

    /** Starts the first load where the subclass doesn't wait for its first resume. */
    public void initData() {
    }

    /** Finds the list views and gives the list its layout, divider and adapter. */
    public void initViews() {
        backgroundView = findViewById(R.id.backgroundView);
        containerView = findViewById(R.id.containerView);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyContainer = findViewById(R.id.emptyContainer);
        emptyLayout = findViewById(R.id.emptyLayout);
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        RecyclerView.Adapter listAdapter = createAdapter();
        if (listAdapter instanceof BaseQuickAdapter) {
            adapter = (BaseQuickAdapter) listAdapter;
            adapter.setOnItemClickListener(this);
        }
        recyclerView.setAdapter(listAdapter);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        onLoadMore();
    }

    /** Page 1 is asked next. */
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
    }

    /** The next page is asked. */
    public void onLoadMore() {
        isRefresh = false;
        pageNum++;
        loadMoreData();
    }

    /** Asks the next page; pageNum is already counted up. */
    public void loadMoreData() {
        onReload();
    }

    /** Asks page pageNum again; a subclass that loads every page the same way does it here. */
    public void onReload() {
    }

    @Override
    public void onClickEmptyLayout() {
        showLoading();
        onRefresh();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showLoading() {
        emptyLoadLayout.showLoading();
    }

    public void hideEmptyLayout() {
        emptyLoadLayout.showContent();
    }

    public void showNoContent() {
        emptyLoadLayout.showEmpty();
    }

    /** Ends the pull header, the load-more footer and the loading page. */
    public class RefreshHelper {
        public void finishRefresh() {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }

        public void finishLoadMore() {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }

        public void hideLoading() {
            emptyLoadLayout.showContent();
        }
    }
}
