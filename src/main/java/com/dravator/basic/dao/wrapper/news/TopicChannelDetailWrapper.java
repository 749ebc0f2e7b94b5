/*
 * Contract for a topic channel detail screen. The Presenter has a single request taking a showHint
 * flag and TopicArticleParams. The View declares callbacks for topic JSON, topic detail, channel
 * articles, follow results and live programs, all with empty default bodies.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicChannelDetailPresenter.
 */
public interface TopicChannelDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleTopicDetailJson(TopicDetailJsonResponse data) {
        }

        default void handleTopicDetail(NewsDetailResult data) {
        }

        default void handleTopicChannel(TopicChannelArticleListResponse data) {
        }

        /**
         * Both follow callbacks get the FollowMediaParams together with the CommonResponse.
         */
        default void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * The only Presenter request here, although the View declares six callbacks. showHint is
         * passed before the params.
         */
        void requestTopicDetail(boolean showHint, TopicArticleParams params);
    }
}
