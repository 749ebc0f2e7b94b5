/*
 * Requests a topic's child-level article list. TopicChildrenArticleParams from the bundle's common
 * params are passed to the topic service within a CallableTask that carries the inherited default
 * callback and goes out through fireConcurrenceTask. The result is typed as NewsContentResult, the
 * same type as the plain topic article list.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 请求专题下的子级新闻列表
 */
public class RequestTopicChildrenArticleListLogic extends BaseLogic {
    /**
     * Initialised after the super constructor returns. The cast fails with ClassCastException
     * during construction if the base holds params of another type, while a null value passes
     * through.
     */
    private TopicChildrenArticleParams params = (TopicChildrenArticleParams) getCommonParams();

    public RequestTopicChildrenArticleListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public NewsContentResult call() {
                // The service lookup happens inside call(), each time the task runs.
                return ApiFactory.getInstance(context).getTopicService().requestTopicChildrenArticleList(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public RequestTopicChildrenArticleListLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
