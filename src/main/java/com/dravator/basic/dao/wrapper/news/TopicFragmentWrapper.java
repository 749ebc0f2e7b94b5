package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicFragmentPresenter.
 */
public interface TopicFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleTopicResult(TopicDetailJsonResponse data) {
        }

        default void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestTopicResult(TopicListParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
