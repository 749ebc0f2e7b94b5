/*
 * Fetches the user's info. invokeLogic wraps getUserInfo in a CallableTask for UserInfoBean and
 * fires it, with defaultCallBack taking the outcome.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the user's info.
 */
public class UserInfoLogic extends BaseLogic {

    /**
     * Set after the base constructor runs; a value that is not UserInfoParams makes construction
     * throw.
     */
    private UserInfoParams params = (UserInfoParams) getCommonParams();

    public UserInfoLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Messenger form of the constructor; both forms pass their arguments straight to BaseLogic.
     */
    public UserInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UserInfoBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getUserInfo(params);
            }
        });
    }
}
