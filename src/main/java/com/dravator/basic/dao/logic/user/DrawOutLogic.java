/*
 * Sends a drawOut request through the user API with DrawOutParams taken from the base class. The
 * call is wrapped in a CallableTask typed to CommonResponse and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.DrawOutParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class DrawOutLogic extends BaseLogic {
    private DrawOutParams params;

    public DrawOutLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (DrawOutParams) getCommonParams();
    }

    public DrawOutLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (DrawOutParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() reads the params field set in the constructor, so both constructors must
                // assign it before invokeLogic runs. The API result is returned as the task's
                // Object without change.
                return ApiFactory.getInstance(context).getUserApi().drawOut(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
