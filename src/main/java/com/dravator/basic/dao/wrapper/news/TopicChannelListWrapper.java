package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicChannelListPresenter.
 */
public interface TopicChannelListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleTopicChannelList(NewsContentResult data) {
        }

        default void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleTopicDetailJson(TopicDetailJsonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestTopicChannel(TopicChildrenArticleParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
