/*
 * Requests the JSON data of a topic's channels. It uses the same TopicArticleParams type as the
 * topic article list, and the topic service's reply is typed as TopicDetailJsonResponse. The
 * request runs inside a task holding the inherited default callback and is submitted through
 * fireConcurrenceTask.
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
 * 请求专题栏目数据
 */
public class RequestTopicChannelJsonLogic extends BaseLogic {
    /**
     * Runs after the super constructor, so it sees the params the base read from the bundle. A
     * mismatched type throws ClassCastException at construction.
     */
    private TopicArticleParams params = (TopicArticleParams) getCommonParams();

    public RequestTopicChannelJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<TopicDetailJsonResponse> task = new CallableTask<TopicDetailJsonResponse>(defaultCallBack) {

            @Override
            public TopicDetailJsonResponse call() {
                // ApiFactory is resolved when the task executes, not when invokeLogic is called.
                return ApiFactory.getInstance(context).getTopicService().requestTopicChannelJson(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public RequestTopicChannelJsonLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
