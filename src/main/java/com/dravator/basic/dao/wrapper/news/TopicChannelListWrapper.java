/*
 * Contract for a topic channel list. It extends FollowSubscribeWrapper's View and Presenter, so
 * their members come with it, and adds a topic channel request and two result callbacks.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicChannelListPresenter.
 */
public interface TopicChannelListWrapper {

    /**
     * Also a FollowSubscribeWrapper.View, so an implementing screen takes on that interface's
     * callbacks too.
     */
    interface View extends IBaseView<Presenter>, FollowSubscribeWrapper.View {

        default void handleTopicChannelList(NewsContentResult data) {
        }

        default void handleTopicDetailJson(TopicDetailJsonResponse data) {
        }
    }

    /**
     * Extends FollowSubscribeWrapper.Presenter instead of IBasePresenter directly.
     */
    interface Presenter extends FollowSubscribeWrapper.Presenter {

        void requestTopicChannel(TopicChildrenArticleParams params);
    }
}
