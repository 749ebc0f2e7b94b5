/*
 * Requests a topic's detail JSON through RequestTopicDetailJsonLogic and passes the
 * TopicDetailJsonResponse, or any error, to the view. Replies and errors are both dropped when the
 * view is null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;
import presenter.BasePresenter;

/**
 * Loads a topic's detail for the topic detail screens.
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(TopicArticleParams params) {
        // The params object goes to the logic class unchanged.
        request(params, RequestTopicDetailJsonLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestTopicDetailJsonLogic.class)) {
            // Replies under other tags are ignored. The cast assumes this logic replies with a
            // TopicDetailJsonResponse.
            mView.handleTopicDetailJson((TopicDetailJsonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            // The error reaches the view unchanged, with its tag, code and message.
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
