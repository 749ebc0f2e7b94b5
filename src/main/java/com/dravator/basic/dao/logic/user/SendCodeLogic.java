/*
 * Sends a verification code by running sendCode on ApiFactory's user data source in a task
 * declared for CommonResponse. The task is fired with defaultCallBack and the parameters captured
 * during construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SendCodeParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Sends a verification code.
 */
public class SendCodeLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor and cast to SendCodeParams. Any other type fails
     * construction with ClassCastException, and null is passed on to sendCode.
     */
    private SendCodeParams params = (SendCodeParams) getCommonParams();

    public SendCodeLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public SendCodeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * Repeated calls each submit a fresh task over the same params instance.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().sendCode(params);
            }
        });
    }
}
