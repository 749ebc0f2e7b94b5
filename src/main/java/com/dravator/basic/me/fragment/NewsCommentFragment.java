/*
 * Pages the user's comments into a CommentAdapter. Pull-to-refresh reloads page 1, and load-more
 * asks for the page after pageNum. Subclasses change the row type through getCommentType and the
 * request through requestPage, and their results come back through the wrapper's View callbacks
 * into showPage. pageNum holds the last page that produced rows: refresh resets it to 1, and it
 * advances only when a later page comes back non-empty, so a failed or empty load-more asks for
 * the same page again. The presenter is created in initData and destroyed in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.me.adapter.CommentAdapter;

/**
 * "My comments" on news (route /me/activity/NewsCommentFragment, a page of MyCommentActivity and
 * MyCollectActivity): the user's comments page by page, pulled to refresh and loaded on. The media
 * and circle pages differ only in the row type and the request (subclasses).
 */
@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseFragment implements CommentListWrapper.View, OnRefreshLoadMoreListener {

    /**
     * Rows asked for per page by the default requestPage; an override does not have to use it.
     */
    public static final int PAGE_SIZE = 20;

    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }

    public CommentListWrapper.Presenter presenter;
    public CommentAdapter<Object> adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;
    /**
     * Starts at 1 and is changed only by onRefresh and showPage.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    /** The row type of CommentAdapter that this page shows. */
    public int getCommentType() {
        return CommentAdapter.TYPE_DEFAULT;
    }

    /** Asks for one page of the comments. */
    public void requestPage(int page) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        presenter.requestCommentList(params);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter<>(getActivity());
        // initWidget calls this, so an override of getCommentType must not rely on state that is
        // set later.
        adapter.setType(getCommentType());
        recyclerView.setAdapter(adapter);
        // The fragment itself receives both the pull-down refresh and the pull-up load-more
        // events.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CommentListPresenter(getActivity(), this);
        // The first load uses pageNum, which is 1 for a new fragment.
        requestPage(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        pageNum = 1;
        requestPage(pageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // pageNum is not changed here; showPage advances it once rows arrive. Two load-mores
        // before a reply would therefore ask for the same page.
        requestPage(pageNum + 1);
    }

    /** Page 1 replaces the rows, a later page is added after them. */
    @SuppressWarnings("unchecked")
    public void showPage(List<?> list, boolean hasMore, boolean firstPage) {
        // Both finish calls run because the caller does not say whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!firstPage && list != null && !list.isEmpty()) {
            // A non-empty later page means pageNum + 1 was loaded, so pageNum catches up. Page 1
            // leaves it unchanged because onRefresh already set it to 1.
            pageNum++;
        }
        adapter.resetAndAddAll(firstPage, (List<Object>) list);
        // With hasMore false the footer stops offering further loads until the next refresh.
        refreshLayout.setNoMoreData(!hasMore);
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void handleCommentListResult(CommentListResult data) {
        List<?> list = data == null ? null : data.getList();
        // Whether the reply is for page 1 is read from the refresh layout: a footer state means a
        // load-more is running, so the reply is for pageNum + 1. Example: pageNum is 2, a
        // load-more is running, and the reply reports 3 pages, so page is 3, 3 > 3 is false, and
        // no more data is offered.
        boolean firstPage = !refreshLayout.getState().isFooter;
        int page = firstPage ? pageNum : pageNum + 1;
        showPage(list, data != null && data.getPages() > page, firstPage);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Both loads are marked failed and pageNum stays as it was, so the next load-more asks for
        // the same page. The existing rows are kept.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        tvEmpty.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was never created, and nulling the field
        // afterwards keeps it from being destroyed twice.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
