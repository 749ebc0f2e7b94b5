package com.dravator.basic.me.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;

import java.util.Collections;

import app.me.adapter.CommentAdapter;

/**
 * "My comments" on media-account content (route /me/activity/MediaCommentFragment): the news
 * page with the media rows and request. The media reply is one comment, shown as a one-row page.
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
        // an answer that holds no comment is no row (its row would read "原文：null")
        showPage(data == null || TextUtils.isEmpty(data.getContent()) ? null : Collections.singletonList(data), false, true);
    }
}
