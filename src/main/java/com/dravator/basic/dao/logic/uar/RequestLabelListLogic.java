/*
 * Fetches the label list via ApiFactory's getLabelList inside a task typed for
 * GetLabelListResponse. The task is started by fireConcurrenceTask with defaultCallBack, and
 * params comes from getCommonParams at construction.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the labels a user can shield.
 */
public class RequestLabelListLogic extends BaseLogic {

    /**
     * Assigned once the superclass constructor returns. No cast is applied, so any Parcelable from
     * getCommonParams() is passed through unchanged.
     */
    private Parcelable params = getCommonParams();

    public RequestLabelListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestLabelListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * invokeLogic only builds and submits the task. The API call itself happens inside call(),
     * whenever fireConcurrenceTask runs it.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetLabelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLabelList(params);
            }
        });
    }
}
