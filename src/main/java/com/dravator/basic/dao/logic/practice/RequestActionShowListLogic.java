/*
 * Requests a page through ApiFactory.getActionShowList. invokeLogic wraps that call in a
 * CallableTask typed with ActionShowResponse and passes it to fireConcurrenceTask. Construction
 * does nothing beyond forwarding to BaseLogic and storing params.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.ActionShowResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of action shows.
 */
public class RequestActionShowListLogic extends BaseLogic {

    /**
     * Set once per instance after super(...) completes, so calling invokeLogic again resends the
     * same object.
     */
    private Parcelable params = getCommonParams();

    public RequestActionShowListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestActionShowListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ActionShowResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory instance is resolved from context each time the task body runs.
                return ApiFactory.getInstance(context).getActionShowList(params);
            }
        });
    }
}
