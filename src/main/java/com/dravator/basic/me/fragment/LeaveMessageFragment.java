/*
 * Pages through the messages the user has left. load marks a request in flight and calls request
 * on a new thread. show, posted back to the main thread, records the page number and the server's
 * next-page flag and fills the adapter. The scroll listener asks for pageNum + 1 only when
 * nextPage is set, no request is in flight, and the list cannot scroll further down.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.me.R;

import java.util.List;

import adapter.LeaveMessageAdapter;
import app.local.ApiFactory;

/**
 * 留言: the messages the user has left, newest page first. Scrolling to the end loads the next
 * page while the server says there is one.
 */
@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseFragment {
    /**
     * Page size sent with every request.
     */
    public static final int PAGE_SIZE = 20;

    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public LeaveMessageAdapter adapter;
    /**
     * The last page shown; it advances only in show, once that page has arrived.
     */
    public int pageNum = 1;
    public boolean nextPage;
    /**
     * True from load until show, so repeated scroll events during one request don't start another.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_simple_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new LeaveMessageAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. For example, after page 1 with
                // nextPage true, reaching the end asks for page 2.
                if (nextPage && !loading && !view.canScrollVertically(1)) {
                    load(pageNum + 1);
                }
            }
        });
        load(1);
    }

    /** Requests page {@code page} off the main thread and shows it on the main thread. */
    public void load(int page) {
        // Set before anything else so that scrolls during the request are ignored.
        loading = true;
        FragmentActivity host = getActivity();
        if (host == null) {
            return;
        }
        ApiFactory api = ApiFactory.getInstance(host.getApplicationContext());
        new Thread(() -> {
            Result result = request(api, page);
            // The result is handed back on the main thread because show touches views.
            host.runOnUiThread(() -> show(page, result));
        }).start();
    }

    /** One page of messages from the server. */
    public Result request(ApiFactory api, int page) {
        LeaveMessageParams params = new LeaveMessageParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        LeaveMessageResponse response = api.getSubscribeApi().leaveMessageListByUser(params);
        // A null response gives no rows and nextPage false, so scrolling stops asking for more
        // pages.
        return response == null ? new Result(null, false) : new Result(response.getList(), response.isNextPage());
    }

    public void show(int page, Result result) {
        loading = false;
        if (rootView == null) {
            return;
        }
        pageNum = page;
        nextPage = result.nextPage;
        // The flag is true only for the first page.
        adapter.setData(result.list, page == 1);
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Carries one page's rows and the next-page flag from the worker thread to show; both fields
     * are final.
     */
    public static class Result {
        public final List<LeaveMessageBean> list;
        public final boolean nextPage;

        public Result(List<LeaveMessageBean> list, boolean nextPage) {
            this.list = list;
            this.nextPage = nextPage;
        }
    }
}
