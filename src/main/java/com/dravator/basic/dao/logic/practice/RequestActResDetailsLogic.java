/*
 * Calls ApiFactory.getActResDetails inside a CallableTask typed ActResBean, built with BaseLogic's
 * defaultCallBack and handed to fireConcurrenceTask. Both constructors only forward their
 * arguments, and the params field is the one piece of state this class adds.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.ActResBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests an action resource's detail.
 */
public class RequestActResDetailsLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns, so getCommonParams() runs on a constructed base.
     */
    private Parcelable params = getCommonParams();

    public RequestActResDetailsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestActResDetailsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ActResBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getActResDetails(params);
            }
        });
    }
}
