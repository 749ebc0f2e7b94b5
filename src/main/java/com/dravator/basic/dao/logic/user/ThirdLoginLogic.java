/*
 * Performs a third-party login. The request params are taken from BaseLogic's common params, and
 * invokeLogic hands a CallableTask to fireConcurrenceTask, which reports through defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Logs in with a third-party account.
 */
public class ThirdLoginLogic extends BaseLogic {

    /**
     * The cast runs once, after super() finishes; a mismatched params type throws
     * ClassCastException while the object is being built.
     */
    private ThirdLoginParams params = (ThirdLoginParams) getCommonParams();

    /**
     * Both constructors only forward to BaseLogic: this one takes a RemoteCallbackList and the
     * other a Messenger.
     */
    public ThirdLoginLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public ThirdLoginLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ThirdLoginResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().thirdLogin(params);
            }
        });
    }
}
