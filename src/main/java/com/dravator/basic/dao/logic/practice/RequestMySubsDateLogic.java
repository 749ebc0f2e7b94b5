/*
 * Calls ApiFactory.getMySubsDate with the captured params, inside a CallableTask typed as
 * MySubsDateResponse and built with defaultCallBack. invokeLogic creates a new task on each call
 * but reuses the same params.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the dates of the user's reservations.
 */
public class RequestMySubsDateLogic extends BaseLogic {

    /**
     * getCommonParams() is called here only after BaseLogic's constructor finishes.
     */
    private Parcelable params = getCommonParams();

    public RequestMySubsDateLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Alternative to the RemoteCallbackList constructor for when replies travel through a
     * Messenger.
     */
    public RequestMySubsDateLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MySubsDateResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMySubsDate(params);
            }
        });
    }
}
