/*
 * Loads account settings by running getAccountSetting on ApiFactory's user data source in a task
 * given to fireConcurrenceTask. Results are typed as AccountSettingResponse and defaultCallBack is
 * attached.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the media account's settings.
 */
public class AccountSettingLogic extends BaseLogic {

    /**
     * Cast to AccountSettingParams right after BaseLogic's constructor returns. A mismatched type
     * throws ClassCastException from either constructor, and null is passed along unchanged.
     */
    private AccountSettingParams params = (AccountSettingParams) getCommonParams();

    public AccountSettingLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AccountSettingLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * The task captures this instance's context and params. Calling invokeLogic again submits a
     * new task with the same parameters.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AccountSettingResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getAccountSetting(params);
            }
        });
    }
}
