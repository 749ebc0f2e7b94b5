/*
 * Calls the user API's getDrawList with MyAccountListParams taken from the base class. Each
 * constructor casts and stores the params. invokeLogic then wraps the call in a CallableTask bound
 * to defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class DrawListLogic extends BaseLogic {
    private MyAccountListParams params;

    public DrawListLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // The cast assumes the common params are a MyAccountListParams. Any other non-null type
        // throws ClassCastException here, before any request is made; a null casts without error.
        this.params = (MyAccountListParams) getCommonParams();
    }

    public DrawListLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<DrawListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().getDrawList(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
