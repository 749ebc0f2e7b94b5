package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.user.CollectionPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.me.adapter.CollectionAdapter;

/**
 * "My collections" of news (route /me/activity/CollectionFragment, a page of MyCollectActivity):
 * the collected items page by page; in edit mode a tap on a row removes it from the collection.
 */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseFragment implements CollectionWrapper.View, OnRefreshLoadMoreListener {

    public CollectionWrapper.Presenter presenter;
    public CollectionAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;
    public boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CollectionAdapter(getActivity());
        adapter.setEditMode(editMode);
        adapter.setListener((bean, position) -> {
            if (adapter.isEditMode()) {
                presenter.deleteCollection(bean.getId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CollectionPresenter(getActivity(), this);
        presenter.refresh();
    }

    /** Called by MyCollectActivity, also before this page's views exist. */
    public void handleEditState(boolean edit) {
        editMode = edit;
        if (adapter != null) {
            adapter.setEditMode(edit);
        }
    }

    public boolean hasData() {
        return adapter != null && !adapter.getDataList().isEmpty();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        presenter.loadMore();
    }

    @Override
    public void handleRefreshList(List<CollectionBean> data) {
        showPage(data, true);
    }

    @Override
    public void handleLoadMoreList(List<CollectionBean> data) {
        showPage(data, false);
    }

    public void showPage(List<CollectionBean> list, boolean firstPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.resetAndAddAll(firstPage, list);
        refreshLayout.setNoMoreData(list == null || list.isEmpty());
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleDeleteSuccess(CommonResponse data, String contentIds) {
        List<CollectionBean> rows = adapter.getDataList();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (contentIds != null && contentIds.equals(rows.get(i).getId())) {
                adapter.removeItem(i);
            }
        }
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
