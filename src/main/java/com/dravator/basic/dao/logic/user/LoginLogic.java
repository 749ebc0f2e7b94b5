/*
 * Calls the user API's login with LoginParams stored at construction. invokeLogic defers the call
 * into a CallableTask typed to LoginResult and bound to defaultCallBack, then hands it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LoginLogic extends BaseLogic {
    private LoginParams params;

    public LoginLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // If the Bundle's params are not LoginParams, this cast fails with ClassCastException
        // before any login request is made.
        params = (LoginParams) getCommonParams();
    }

    public LoginLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        params = (LoginParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<LoginResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().login(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
