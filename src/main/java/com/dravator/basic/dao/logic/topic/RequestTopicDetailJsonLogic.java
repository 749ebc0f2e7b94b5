/*
 * Requests a topic's detail JSON. TopicArticleParams from the bundle's common params are passed to
 * the topic service inside a task built with the inherited default callback and submitted through
 * fireConcurrenceTask; the reply is typed as TopicDetailJsonResponse.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 请求专题详情数据
 */
public class RequestTopicDetailJsonLogic extends BaseLogic {
    /**
     * Set only after the super constructor has run, so it reflects what the base took from the
     * bundle. Params of any other class throw ClassCastException when the logic is built.
     */
    private TopicArticleParams params = (TopicArticleParams) getCommonParams();

    public RequestTopicDetailJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<TopicDetailJsonResponse> task = new CallableTask<TopicDetailJsonResponse>(defaultCallBack) {

            @Override
            public TopicDetailJsonResponse call() {
                // ApiFactory is obtained inside call(), not during construction.
                return ApiFactory.getInstance(context).getTopicService().requestTopicDetailJson(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public RequestTopicDetailJsonLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
