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
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.me.adapter.CollectionMediaAdapter;

/**
 * "My collections" of media-account content (route /me/activity/CollectionMediaFragment, a page of MyCollectActivity):
 * the collected items page by page; in edit mode a tap on a row removes it from the collection.
 */
@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseFragment implements CollectionMediaWrapper.View, OnRefreshLoadMoreListener {

    public CollectionMediaWrapper.Presenter presenter;
    public CollectionMediaAdapter adapter;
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
        adapter = new CollectionMediaAdapter(getActivity());
        adapter.setEditMode(editMode);
        adapter.setItemClickListener2((bean, selectAction) -> {
            if (adapter.isEditMode()) {
                presenter.deleteCollection(bean.getId(), null);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CollectionMediaPresenter(getActivity(), this);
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
    public void handleRefreshList(List<CollectionMediaBean> data) {
        showPage(data, true);
    }

    @Override
    public void handleLoadMoreList(List<CollectionMediaBean> data) {
        showPage(data, false);
    }

    public void showPage(List<CollectionMediaBean> list, boolean firstPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.resetAndAddAll(firstPage, list);
        refreshLayout.setNoMoreData(list == null || list.isEmpty());
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleDeleteSuccess(CommonResponse data, String contentIds) {
        List<CollectionMediaBean> rows = adapter.getDataList();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (contentIds != null && contentIds.equals(rows.get(i).getId())) {
                adapter.removeItem(i);
            }
        }
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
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
