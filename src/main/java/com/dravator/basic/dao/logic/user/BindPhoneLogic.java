/*
 * Binds a phone by calling bindPhone on ApiFactory's user data source inside a task typed for
 * BindPhoneResult. The task is submitted via fireConcurrenceTask with defaultCallBack, and
 * parameters are fixed at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Binds a phone number to the user.
 */
public class BindPhoneLogic extends BaseLogic {

    /**
     * The cast executes right after the BaseLogic constructor. A non-BindPhoneParams value from
     * getCommonParams() makes construction throw ClassCastException, while null is accepted.
     */
    private BindPhoneParams params = (BindPhoneParams) getCommonParams();

    public BindPhoneLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public BindPhoneLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<BindPhoneResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The data source and ApiFactory instance are resolved on the task's thread at run
                // time.
                return ApiFactory.getInstance(context).getUserDataSource().bindPhone(params);
            }
        });
    }
}
