/*
 * Requests the topic list. TopicListParams from the bundle's common params go to the topic
 * service's requestTopicList inside a CallableTask that holds the inherited default callback and
 * is submitted through fireConcurrenceTask; the reply is typed as TopicDetailJsonResponse.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 请求专题接口
 */

public class RequestTopicListLogic extends BaseLogic {
    /**
     * Evaluated after super(...) completes, so getCommonParams sees the base's stored params. A
     * params object of another class throws ClassCastException at construction.
     */
    private TopicListParams params = (TopicListParams) getCommonParams();

    public RequestTopicListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<TopicDetailJsonResponse> task = new CallableTask<TopicDetailJsonResponse>(defaultCallBack) {

            @Override
            public TopicDetailJsonResponse call() {
                // Service lookup is deferred until the task runs.
                return ApiFactory.getInstance(context).getTopicService().requestTopicList(params);
            }
        };

        fireConcurrenceTask(task);
    }

    public RequestTopicListLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
