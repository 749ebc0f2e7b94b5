/*
 * Contract for a topic list detail screen built on FollowSubscribeWrapper. The Presenter requests
 * topic detail and live programs and adds or removes praise. The View gets topic, list, live
 * program and praise callbacks, all empty by default.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and TopicListDetailPresenter.
 */
public interface TopicListDetailWrapper {

    interface View extends IBaseView<Presenter>, FollowSubscribeWrapper.View {

        default void handleTopicDetailJson(TopicDetailJsonResponse data) {
        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        }

        /**
         * The add and cancel praise callbacks both carry NewsPraiseBean. There are no View
         * callbacks named for the media praise requests.
         */
        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleCancelPraise(NewsPraiseBean data) {
        }

        default void handleTopicDetail(NewsDetailResult data) {
        }

        default void handleTopicList(NewsContentResult data) {
        }
    }

    interface Presenter extends FollowSubscribeWrapper.Presenter {

        /**
         * The refresh flag comes before the TopicArticleParams.
         */
        void requestTopicDetail(boolean refresh, TopicArticleParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        /**
         * addPraise and cancelPraise take NewsAddPraiseParams.
         */
        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * mediaAddPraise and mediaDelPraise take AddPraiseParams instead.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);
    }
}
