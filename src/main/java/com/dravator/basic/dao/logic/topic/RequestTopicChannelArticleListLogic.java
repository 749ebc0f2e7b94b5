/*
 * Requests the article list of a channel inside a topic. TopicChannelArticleParams from the
 * bundle's common params go to the topic service inside a CallableTask, which holds the inherited
 * default callback and is submitted through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.TopicChannelArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 请求专题栏目下的新闻列表
 */
public class RequestTopicChannelArticleListLogic extends BaseLogic {

    /**
     * Evaluated only after the super constructor has finished, so getCommonParams can use the
     * bundle the base received. Any other params type fails the cast with ClassCastException
     * during construction, while null is kept as null.
     */
    private TopicChannelArticleParams params = (TopicChannelArticleParams) getCommonParams();

    public RequestTopicChannelArticleListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<TopicChannelArticleListResponse> task = new CallableTask<TopicChannelArticleListResponse>(defaultCallBack) {

            @Override
            public TopicChannelArticleListResponse call() {
                // The service is looked up inside call(), so nothing here touches ApiFactory until
                // the task actually runs.
                return ApiFactory.getInstance(context).getTopicService().requestTopicChannelArticleList(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public RequestTopicChannelArticleListLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
