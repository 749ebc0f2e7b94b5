package com.dravator.basic.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;

import app.me.adapter.CommentAdapter;

/**
 * "My comments" on media-account content (route /me/activity/MediaCommentFragment): the news
 * page with the media rows and request; the answer lists the comments, one page of them.
 */
@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends NewsCommentFragment {

    @Override
    public int getCommentType() {
        return CommentAdapter.TYPE_MEDIA;
    }

    @Override
    public void requestPage(int page) {
        presenter.requestMediaCommentList(new CommentListParams());
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment data) {
        showPage(data == null ? null : data.getList(), false, true);
    }
}
