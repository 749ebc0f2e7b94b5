/*
 * Queries WeChat binding status through getBindWxStatus on ApiFactory's user data source. The call
 * runs inside a task declared for BindWxStatusResponse and submitted with defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests whether WeChat is bound for payouts.
 */
public class BindWxStatusLogic extends BaseLogic {

    /**
     * Shares the AccountSettingParams type with the account-setting and authority-url requests.
     * The cast runs after super(...) and throws ClassCastException on any other type.
     */
    private AccountSettingParams params = (AccountSettingParams) getCommonParams();

    public BindWxStatusLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public BindWxStatusLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * invokeLogic only wraps and submits. The request is issued when fireConcurrenceTask executes
     * call().
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<BindWxStatusResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getBindWxStatus(params);
            }
        });
    }
}
