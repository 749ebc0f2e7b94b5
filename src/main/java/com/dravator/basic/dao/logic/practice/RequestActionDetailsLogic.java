/*
 * Issues ApiFactory.getActionDetails inside a CallableTask typed ActionResultResponse, built with
 * the inherited defaultCallBack and given to fireConcurrenceTask. The common params are read once
 * at construction and forwarded unchanged.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.ActionResultResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a practice action's detail.
 */
public class RequestActionDetailsLogic extends BaseLogic {

    /**
     * Evaluated right after super(...) in either constructor.
     */
    private Parcelable params = getCommonParams();

    public RequestActionDetailsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestActionDetailsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ActionResultResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory is looked up from the inherited context when call() runs.
                return ApiFactory.getInstance(context).getActionDetails(params);
            }
        });
    }
}
