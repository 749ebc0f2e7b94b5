/*
 * Requests the article list of one topic. TopicArticleParams taken from the bundle's common params
 * are passed to the topic service inside a task that carries the inherited default callback and is
 * submitted through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 请求专题下的新闻列表
 */
public class RequestTopicArticleListLogic extends BaseLogic {
    /**
     * Field initialisers run after the super constructor returns, so this reads whatever the base
     * stored from the bundle. A params object of another type throws ClassCastException while the
     * logic is being built; null passes the cast unchanged.
     */
    private TopicArticleParams params = (TopicArticleParams) getCommonParams();

    public RequestTopicArticleListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public NewsContentResult call() {
                // ApiFactory and the topic service are obtained each time the task runs.
                return ApiFactory.getInstance(context).getTopicService().requestTopicArticleList(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public RequestTopicArticleListLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
