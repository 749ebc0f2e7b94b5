/*
 * Registers an account by phone number. PhoneRegisterParams taken from the base class at
 * construction are passed to registerByPhone on the user data source, in a background task typed
 * to return a PhoneRegisterResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PhoneRegisterLogic extends BaseLogic {
    private PhoneRegisterParams params;

    public PhoneRegisterLogic(Context context, Messenger messenger,
                              Bundle data) {
        super(context, messenger, data);
        params = (PhoneRegisterParams) getCommonParams();
    }

    /**
     * Same as the Messenger constructor except for the RemoteCallbackList forwarded to super.
     */
    public PhoneRegisterLogic(Context context,
                              RemoteCallbackList callBack,
                              Bundle data) {
        super(context, callBack, data);
        params = (PhoneRegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PhoneRegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Nothing is sent until invokeLogic submits the task and call executes.
                return ApiFactory.getInstance(context).getUserDataSource().registerByPhone(params);
            }
        });

    }
}
