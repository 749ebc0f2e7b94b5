/*
 * Loads the user's account by calling getMyAccount on ApiFactory's user data source inside a task
 * typed for MyAccountResponse. The task is fired with defaultCallBack and parameters captured at
 * construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the user's account.
 */
public class QueryMyAccountLogic extends BaseLogic {

    /**
     * The cast to MyAccountParams runs right after super(...). Another runtime type makes
     * construction throw ClassCastException, while null passes through.
     */
    private MyAccountParams params = (MyAccountParams) getCommonParams();

    public QueryMyAccountLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public QueryMyAccountLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MyAccountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // This is evaluated only when the submitted task runs.
                return ApiFactory.getInstance(context).getUserDataSource().getMyAccount(params);
            }
        });
    }
}
