/*
 * Requests the subscription recommendation list through the subscribe API from ApiFactory, and
 * sends no request parameters. invokeLogic wraps that call in a CallableTask typed for
 * SubscribeRecommendListResult and hands it to fireConcurrenceTask, with defaultCallBack passed to
 * the task.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 推荐列表
 */
public class RequestRecommendListLogic extends BaseLogic {

    public RequestRecommendListLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public RequestRecommendListLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        // The API call sits inside call(), so nothing is requested until the task fired here
        // invokes it.
        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .requestRecommendList();
            }

        });
    }
}
