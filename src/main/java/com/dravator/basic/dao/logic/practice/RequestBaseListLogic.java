/*
 * Loads a list through ApiFactory.getBaseList. The request body is whatever getCommonParams()
 * returned when the instance was built, and invokeLogic wraps the call in a CallableTask typed
 * with BaseListResponse and fires it.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.BaseListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of practice bases.
 */
public class RequestBaseListLogic extends BaseLogic {

    /**
     * Field initializers follow super(...), so this runs after BaseLogic has received extras.
     */
    private Parcelable params = getCommonParams();

    public RequestBaseListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestBaseListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        // The API call is placed in the task's call(), so invokeLogic itself does not call
        // ApiFactory.
        fireConcurrenceTask(new CallableTask<BaseListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getBaseList(params);
            }
        });
    }
}
