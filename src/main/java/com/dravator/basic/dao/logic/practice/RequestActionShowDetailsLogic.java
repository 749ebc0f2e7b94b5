/*
 * Issues one ApiFactory.getActionShowDetails call inside a CallableTask built with defaultCallBack
 * and started by fireConcurrenceTask. The constructors only forward context, the reply channel and
 * extras to BaseLogic, and the request params are captured once per instance.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.ActionShowBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests an action show's detail.
 */
public class RequestActionShowDetailsLogic extends BaseLogic {

    /**
     * Evaluated after the BaseLogic constructor returns, because Java runs field initializers
     * after super(...).
     */
    private Parcelable params = getCommonParams();

    public RequestActionShowDetailsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestActionShowDetailsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ActionShowBean>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory is looked up when call() runs, not at construction.
                return ApiFactory.getInstance(context).getActionShowDetails(params);
            }
        });
    }
}
