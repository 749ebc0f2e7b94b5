package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A titled list screen: the binding's recyclerView and refreshLayout (found by those ids) get the
 * subclass's adapter and divider; a pull refreshes from page 1 and a load-more asks the next page.
 */
public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public boolean isRefresh = true;
    public boolean noMoreData;

    public abstract BaseQuickAdapter createAdapter();

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        View root = viewBinding.getRoot();
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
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
}
