/*
 * Pairs topic JSON and topic detail callbacks with a Presenter whose one request takes
 * TopicArticleParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicDetailPresenter.
 */
public interface TopicDetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Both callbacks are empty by default, so a screen overrides whichever of
         * TopicDetailJsonResponse and NewsDetailResult it needs.
         */
        default void handleTopicDetailJson(TopicDetailJsonResponse data) {
        }

        default void handleTopicDetail(NewsDetailResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestTopicDetail(TopicArticleParams params);
    }
}
