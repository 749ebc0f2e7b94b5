/*
 * Contract for a topic list screen that extends FollowSubscribeWrapper's View and Presenter and
 * adds a topic request.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicFragmentPresenter.
 */
public interface TopicFragmentWrapper {

    /**
     * Inherits FollowSubscribeWrapper.View as well as IBaseView.
     */
    interface View extends IBaseView<Presenter>, FollowSubscribeWrapper.View {

        default void handleTopicResult(TopicDetailJsonResponse data) {
        }
    }

    interface Presenter extends FollowSubscribeWrapper.Presenter {

        void requestTopicResult(TopicListParams params);
    }
}
