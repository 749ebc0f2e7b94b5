/*
 * Queries ApiFactory.getMyPermission and types its task with MyInstituteResponse. Construction
 * only records the reply channel and params. The network call is placed in the CallableTask that
 * invokeLogic passes to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the institutes the user manages.
 */
public class RequestMyPermissionLogic extends BaseLogic {

    /**
     * Set after super(...) returns, and the same object is sent each time invokeLogic runs.
     */
    private Parcelable params = getCommonParams();

    public RequestMyPermissionLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestMyPermissionLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MyInstituteResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory instance comes from context at run time.
                return ApiFactory.getInstance(context).getMyPermission(params);
            }
        });
    }
}
