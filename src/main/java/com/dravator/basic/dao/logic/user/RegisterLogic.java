/*
 * Registers a member by running register on ApiFactory's user data source inside a task declared
 * for RegisterResult. The task is submitted with defaultCallBack and the parameters captured when
 * the object was built.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.response.user.RegisterResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Registers a member.
 */
public class RegisterLogic extends BaseLogic {

    /**
     * Cast to RegisterParams after the BaseLogic constructor has run. A different type throws
     * ClassCastException during construction, and null is forwarded to register.
     */
    private RegisterParams params = (RegisterParams) getCommonParams();

    public RegisterLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RegisterLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * invokeLogic only wraps and submits the task. register runs inside call() when
     * fireConcurrenceTask executes it.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().register(params);
            }
        });
    }
}
