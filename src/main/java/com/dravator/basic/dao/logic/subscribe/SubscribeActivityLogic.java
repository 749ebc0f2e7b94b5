/*
 * Subscribes to an activity by sending a SubscribeActivityParams to the subscribe API's
 * subscribeActivity. The response is typed as CommonResponse. The request is wrapped in a
 * CallableTask and passed to fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.SubscribeActivityParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 活动的订阅
 */
public class SubscribeActivityLogic extends BaseLogic {

    /**
     * This is set from BaseLogic's common params after super(...) returns. The cast throws
     * ClassCastException if that object is not a SubscribeActivityParams.
     */
    private SubscribeActivityParams params = (SubscribeActivityParams) getCommonParams();

    public SubscribeActivityLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public SubscribeActivityLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .subscribeActivity(params);
            }

        });
    }
}
