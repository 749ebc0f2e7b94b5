/*
 * Lists the read articles held by HistoryCache and opens an article again on tap. The adapter
 * works on its own copy of the cached list, so clearing must update both: clearHistory empties the
 * cache, persists it, then gives the adapter a new empty list. updateEmpty shows the empty text
 * whenever the adapter has no rows, after the first load and after a clear.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import advert.HistoryCache;
import app.media.TimeFormatter;

/**
 * Browsing history (route /me/HistoryActivity): the articles kept by HistoryCache, newest first,
 * each reopened on a tap; "clear" empties the history and stores the empty list.
 */
@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity {

    public BaseQuickAdapter<NewsItemBean, BaseViewHolder> adapter;
    public TextView tvEmpty;

    @Override
    public int getContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void initData() {
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is copied into a new ArrayList, so changes made through the adapter do not
        // reach the list the cache returned.
        adapter = new BaseQuickAdapter<NewsItemBean, BaseViewHolder>(R.layout.item_history,
                new ArrayList<>(HistoryCache.getInstance().getHistoryList())) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                // A read time of zero or less leaves the time cell blank; only positive times are
                // formatted.
                holder.setText(R.id.tv_time, item.getReadTime() > 0 ? TimeFormatter.formatTime(item.getReadTime()) : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                AppNavigator.openNewsItem(this, adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_clear).setOnClickListener(v -> clearHistory());
        updateEmpty();
    }

    public void clearHistory() {
        HistoryCache.getInstance().clearHistory();
        // persist is called after clear so the stored history matches the emptied cache.
        HistoryCache.getInstance().persist();
        // The adapter holds a separate copy, so it needs its own empty list or the old rows would
        // stay on screen.
        adapter.setList(new ArrayList<>());
        updateEmpty();
    }

    public void updateEmpty() {
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
