/*
 * Clears the topic channel JSON through the topic service. The work is wrapped in a task built
 * with the inherited default callback and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 清除缓存
 */
public class ClearTopicChannelJsonLogic extends BaseLogic {
    public ClearTopicChannelJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        // No request parameters are read here. Unlike the other topic logics, nothing is taken
        // from getCommonParams, so the bundle's contents do not affect the call.
        CallableTask<TopicDetailJsonResponse> task = new CallableTask<TopicDetailJsonResponse>(defaultCallBack) {

            @Override
            public TopicDetailJsonResponse call() {
                // ApiFactory is looked up when the task runs, not when the logic is built.
                return ApiFactory.getInstance(context).getTopicService().clearTopicChannelJson();
            }
        };
        fireConcurrenceTask(task);
    }

    /**
     * Same as the Messenger constructor, except the base receives a RemoteCallbackList instead.
     */
    public ClearTopicChannelJsonLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
