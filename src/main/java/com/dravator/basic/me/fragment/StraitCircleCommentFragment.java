/*
 * Shows the user's own circle comments inside the news comment page. It swaps in the circle row
 * type and the circle list request, and each answer arrives in
 * handleStraitCircleCommentListResult, which passes the rows to showPage.
 */
package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;

import app.me.adapter.CommentAdapter;

/**
 * "My comments" in the circles (route /me/activity/StraitCircleCommentFragment): the news page
 * with the circle rows and request.
 */
@Route(path = "/me/activity/StraitCircleCommentFragment")
public class StraitCircleCommentFragment extends NewsCommentFragment {

    @Override
    public int getCommentType() {
        return CommentAdapter.TYPE_STRAIT_CIRCLE;
    }

    @Override
    public void requestPage(int page) {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        presenter.requestStraitCircleCommentList(params);
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse data) {
        // More pages are expected only when this page came back full, with PAGE_SIZE rows or more.
        // A null response, a null list or a shorter page ends paging. The last argument is true
        // unless the refresh layout is in a footer state.
        boolean hasMore = data != null && data.getList() != null && data.getList().size() >= PAGE_SIZE;
        showPage(data == null ? null : data.getList(), hasMore, !refreshLayout.getState().isFooter);
    }
}
