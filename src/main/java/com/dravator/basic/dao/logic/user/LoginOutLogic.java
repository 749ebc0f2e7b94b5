/*
 * Sends a loginOut request to the user API with LoginOutParams. The reply is typed as
 * CommonResponse, and the call is wrapped in a CallableTask given to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LoginOutParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LoginOutLogic extends BaseLogic {
    private LoginOutParams params;

    public LoginOutLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        params = (LoginOutParams) getCommonParams();
    }

    public LoginOutLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        params = (LoginOutParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Only the params captured in the constructor are sent; the task adds nothing of
                // its own before calling loginOut.
                return ApiFactory.getInstance(context).getUserApi().loginOut(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
