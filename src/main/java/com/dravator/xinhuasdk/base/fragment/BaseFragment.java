/*
 * Sets up the fragment's view in onViewCreated in a fixed order: ButterKnife binding, lookup of
 * the three views by id, adapter creation, list setup and listener wiring, and only then the
 * subclass's initWidget and initData, so both hooks can use every field. EventBus registration
 * spans onCreate to onDestroy. Any of the three views may be absent from the layout; its field
 * then stays null and its setup is skipped.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.picker.ActivityComponent;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * A list screen: it shows the subclass's layout, which holds a refresh layout (id refreshLayout),
 * a list (id recyclerView) and a state view (id stateLayout), puts the subclass's adapter on the
 * list, binds the subclass's views, and hands taps, pulls and load-mores to the subclass. While it lives, the
 * subclass's @Subscribe methods get their EventBus events.
 */
public abstract class BaseFragment extends BaseFragment2 implements OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Set in onAttach, so null before attachment; the layout manager is built from it.
     */
    public Context context;
    public BaseQuickAdapter adapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public EmptyLayout stateLayout;

    public abstract int getContentLayoutId();

    /**
     * May return null; the list then gets no adapter and no item listener is set.
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * Null means no divider is added.
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    public void setupActivityComponent(ActivityComponent activityComponent) {
    }

    public void setData(Object data) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // subclass declares no @Subscribe methods; nothing to register
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; events keep arriving until this line.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getContentLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so injected fields are ready before initWidget.
        ButterKnife.bind(this, view);
        // Each lookup returns null when the layout has no view with that id.
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stateLayout = view.findViewById(R.id.stateLayout);
        adapter = getRecyclerAdapter();
        if (recyclerView != null) {
            // Uses the context stored in onAttach.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
        // The hooks run last, after every field above has been filled.
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
