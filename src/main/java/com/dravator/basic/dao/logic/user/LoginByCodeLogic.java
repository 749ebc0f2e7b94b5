/*
 * Calls the user API's loginByCode with LoginByCodeParams cast at construction. invokeLogic wraps
 * the call in a CallableTask typed to LoginResult, the same result type LoginLogic uses, and
 * submits it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.response.user.LoginResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LoginByCodeLogic extends BaseLogic {
    private LoginByCodeParams params;

    public LoginByCodeLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        params = (LoginByCodeParams) getCommonParams();
    }

    public LoginByCodeLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        params = (LoginByCodeParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<LoginResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The API instance is looked up through ApiFactory.getInstance(context) each time
                // call() runs, using the context the base class keeps.
                return ApiFactory.getInstance(context).getUserApi().loginByCode(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
