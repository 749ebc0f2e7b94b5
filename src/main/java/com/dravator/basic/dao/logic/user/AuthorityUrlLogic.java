/*
 * Requests the authority url by calling getAuthorityUrl on ApiFactory's user data source inside a
 * task declared for AuthorityUrlResponse. The task is fired with defaultCallBack and the
 * parameters captured at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the url that binds WeChat for payouts.
 */
public class AuthorityUrlLogic extends BaseLogic {

    /**
     * Uses the same AccountSettingParams type as the account-setting and WeChat-status requests.
     * The cast happens at construction and throws ClassCastException if getCommonParams() yields a
     * different type.
     */
    private AccountSettingParams params = (AccountSettingParams) getCommonParams();

    public AuthorityUrlLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AuthorityUrlLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AuthorityUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Reads params when the task executes, not when invokeLogic runs.
                return ApiFactory.getInstance(context).getUserDataSource().getAuthorityUrl(params);
            }
        });
    }
}
