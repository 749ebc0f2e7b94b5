/*
 * Shows a plain ListView of news titles for one code, loaded once through
 * SubscribeNewsListPresenter.requestAttentionNewsList with the inherited page number. The items
 * list and the ArrayAdapter are kept in step. Each reply appends every bean to items and its title
 * to the adapter, so a row's position is also its index in items, and a click uses that index to
 * open the news. The arguments are read in onCreateView, before onViewCreated sends the request
 * with the code.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The attention (special) news list of a code ("code" argument); a tap opens the news.
 */
@Route(path = "/subscribe/fragment/SpecialListFragment")
public class SpecialListFragment extends BaseFragment2 implements SubscribeNewsListWrapper.View {
    /**
     * This holds the beans behind the adapter's title strings, at the same positions.
     */
    public final List<NewsItemBean> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public SubscribeNewsListPresenter presenter;
    @Autowired
    public String code;
    @Autowired
    public int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            code = getArguments().getString("code");
            // getInt gives 0 when the key is missing.
            type = getArguments().getInt("type");
        }
        ListView listView = new ListView(requireContext());
        // The list is cleared because a new, empty adapter is made next. This keeps positions
        // aligned when the view is created again.
        items.clear();
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // position is an index into items, and it stays valid as long as items and the adapter
        // change together.
        listView.setOnItemClickListener((parent, view, position, id) -> AppNavigator.openNewsItem(getContext(), items.get(position)));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SubscribeNewsListPresenter(requireContext(), this);
        presenter.start();
        presenter.requestAttentionNewsList(code, pageNum);
    }

    @Override
    public void handleNewsList(NewsContentResult result) {
        // A null list adds nothing, and an empty list adds nothing either, since the loop then
        // does not run.
        if (result.getList() == null) {
            return;
        }
        for (NewsItemBean item : result.getList()) {
            items.add(item);
            // ArrayAdapter notifies its list on add by default, so each title shows without a
            // separate refresh.
            adapter.add(item.getTitle());
        }
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
        // This replaces the presenter made in onViewCreated, and the cast requires a
        // SubscribeNewsListPresenter.
        this.presenter = (SubscribeNewsListPresenter) presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // The toast is shown only while a context is attached.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter goes with the view, and the next onViewCreated creates and starts a new
        // one.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
