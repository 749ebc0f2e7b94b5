/*
 * Requests the topic list and hands it to the view, letting the inherited handleFollowSubscribe
 * take follow and subscribe replies first. The topic list reply arrives as a
 * TopicDetailJsonResponse, the same response type the topic detail presenters pass on.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.topic.RequestTopicListLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

/**
 * Loads the topic list and follows topics' media for TopicFragment.
 */
public class TopicFragmentPresenter extends FollowSubscribePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicResult(TopicListParams params) {
        request(params, RequestTopicListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null view, or a reply claimed by handleFollowSubscribe, ends the method before the
        // topic-list tag is checked.
        if (mView == null || handleFollowSubscribe(tag, result, params)) {
            return;
        }
        if (equalClass(tag, RequestTopicListLogic.class)) {
            mView.handleTopicResult((TopicDetailJsonResponse) result);
        }
    }
}
