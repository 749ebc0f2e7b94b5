package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.news.adapter.MultiItemAdapter;

/**
 * A page of MyCollectActivity (CollectionFragment, CollectionMediaFragment): the collected items
 * page by page; in edit mode a tap on a row removes it from the collection, else opens it. Rows are told apart by
 * the adapter's item key, the collected item's id.
 */
public abstract class CollectionListFragment<T, P extends IBasePresenter, A extends MultiItemAdapter<T, XYBaseViewHolder>>
        extends BaseFragment implements OnRefreshLoadMoreListener {

    public P presenter;
    public A adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;
    public boolean editMode;

    /** The adapter, with its row click handed to onRowClick. */
    public abstract A createAdapter();

    public abstract P createPresenter();

    public abstract void setAdapterEditMode(boolean edit);

    public abstract boolean isAdapterEditMode();

    public abstract void refreshList();

    public abstract void loadMoreList();

    /** Asks the presenter to remove the row from the collection. */
    public abstract void deleteRow(T bean);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.me_no_content); // the layout is the comments' page
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter();
        setAdapterEditMode(editMode);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = createPresenter();
        refreshList();
    }

    public void onRowClick(T bean) {
        if (isAdapterEditMode()) {
            deleteRow(bean);
        } else {
            openRow(bean);
        }
    }

    /** Outside edit mode a row opens its article or video, as the app's other lists open theirs. */
    public abstract void openRow(T bean);

    /** Called by MyCollectActivity, also before this page's views exist. */
    public void handleEditState(boolean edit) {
        editMode = edit;
        if (adapter != null) {
            setAdapterEditMode(edit);
        }
    }

    public boolean hasData() {
        return adapter != null && !adapter.getDataList().isEmpty();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        refreshList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadMoreList();
    }

    public void handleRefreshList(List<T> data) {
        showPage(data, true);
    }

    public void handleLoadMoreList(List<T> data) {
        showPage(data, false);
    }

    public void showPage(List<T> list, boolean firstPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.resetAndAddAll(firstPage, list);
        refreshLayout.setNoMoreData(list == null || list.isEmpty());
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        ((MyCollectActivity) getActivity()).changeState(!adapter.getDataList().isEmpty(), this); // 编辑 only over rows
    }

    public void handleDeleteSuccess(CommonResponse data, String contentIds) {
        List<T> rows = adapter.getDataList();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (contentIds != null && contentIds.equals(adapter.getItemKey(rows.get(i)))) {
                adapter.deleteElement(rows.get(i));
            }
        }
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
        MyCollectActivity screen = (MyCollectActivity) getActivity();
        if (adapter.getDataList().isEmpty() && screen.editMode && screen.getCurrentFragment() == this) {
            screen.onViewClick(screen.edit_ll); // the last row gone ends edit mode as a touch on 完成 does: 返回 is back
        }
        screen.changeState(!adapter.getDataList().isEmpty(), this); // 编辑 only over rows
    }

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
