/*
 * Drives a topic screen without channels: the topic detail, its live programme list, and praise on
 * news items and on media. The inherited handleFollowSubscribe takes follow and subscribe replies
 * first. Each request method sends its params through one logic class, and handleSuccessReply maps
 * each class's reply to a view callback. News praise and media praise use different logic and
 * parameter types but reach the same handleAddPraise and handleCancelPraise callbacks, so the view
 * cannot tell them apart by callback.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

/**
 * Loads a topic without channels, its articles, and the praise and follow actions on it.
 */
public class TopicListDetailPresenter extends FollowSubscribePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestTopicDetail(boolean refresh, TopicArticleParams params) {
        // The request is built from params alone, and refresh does not change what is sent.
        request(params, RequestTopicDetailJsonLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // The NewsAddPraiseParams type serves both adding and cancelling. Only the logic class
        // differs between addPraise and cancelPraise.
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Media praise takes AddPraiseParams rather than NewsAddPraiseParams.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // handleFollowSubscribe sees each reply first, and when it returns true nothing below
        // runs.
        if (mView == null || handleFollowSubscribe(tag, result, params)) {
            return;
        }
        if (equalClass(tag, RequestTopicDetailJsonLogic.class)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) result);
        } else if (equalClass(tag, NewsLiveProgramLogic.class)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) result);
        } else if (equalClass(tag, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaAddPraiseLogic.class)) {
            // Media praise replies are cast to NewsPraiseBean, the same type as news praise
            // replies.
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        }
    }
}
