/*
 * Cancels an activity subscription in the same way as the subscribe logic, but calls
 * unsubscribeActivity with an UnsubscribeActivityParams. The CommonResponse-typed task goes to
 * fireConcurrenceTask together with defaultCallBack. invokeLogic itself returns nothing to its
 * caller.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.UnsubscribeActivityParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 活动的取消订阅
 */
public class UnSubscribeActivityLogic extends BaseLogic {

    /**
     * The common params are cast once, when the instance is built. Both constructors reach this
     * point after delegating to BaseLogic.
     */
    private UnsubscribeActivityParams params = (UnsubscribeActivityParams) getCommonParams();

    public UnSubscribeActivityLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public UnSubscribeActivityLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .unsubscribeActivity(params);
            }

        });
    }
}
