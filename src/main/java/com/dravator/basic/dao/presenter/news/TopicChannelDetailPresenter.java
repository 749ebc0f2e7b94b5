/*
 * Requests a topic's JSON detail through RequestTopicChannelJsonLogic and passes the
 * TopicDetailJsonResponse, or any error, to the view. Both callbacks skip the view when it is
 * null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelJsonLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;
import presenter.BasePresenter;

/**
 * Loads a topic with channels for the topic channel screens.
 */
public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(boolean showHint, TopicArticleParams params) {
        // The request is built from params alone, and showHint does not change what is sent.
        request(params, RequestTopicChannelJsonLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestTopicChannelJsonLogic.class)) {
            // The detail reply is cast to TopicDetailJsonResponse and passed whole. Any other tag
            // is ignored.
            mView.handleTopicDetailJson((TopicDetailJsonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // The error is passed on unchanged, with its tag and token flag.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
