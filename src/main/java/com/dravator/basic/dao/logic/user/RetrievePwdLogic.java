/*
 * Resets a password by calling retrievePassword on ApiFactory's user data source inside a task
 * typed for CommonResponse. The task is submitted through fireConcurrenceTask with defaultCallBack
 * and params fixed at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Resets a forgotten password by code.
 */
public class RetrievePwdLogic extends BaseLogic {

    /**
     * The cast to RetrievePwdParams is evaluated right after super(...). A wrong type throws
     * ClassCastException when the logic is created, while null passes the cast.
     */
    private RetrievePwdParams params = (RetrievePwdParams) getCommonParams();

    public RetrievePwdLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RetrievePwdLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // This runs inside call(), so the request is sent when the task executes, not when
                // invokeLogic returns.
                return ApiFactory.getInstance(context).getUserDataSource().retrievePassword(params);
            }
        });
    }
}
