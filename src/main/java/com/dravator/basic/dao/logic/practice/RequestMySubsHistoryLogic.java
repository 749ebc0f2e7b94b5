/*
 * Fetches history via ApiFactory.getMySubsHistory, typed as MySubsHistoryResponse. Either
 * constructor hands context, the reply channel and extras to BaseLogic. params is then captured,
 * and invokeLogic schedules the one API call through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the user's reservation history.
 */
public class RequestMySubsHistoryLogic extends BaseLogic {

    /**
     * Evaluated per instance after the superclass constructor, and never refreshed afterwards.
     */
    private Parcelable params = getCommonParams();

    public RequestMySubsHistoryLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestMySubsHistoryLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MySubsHistoryResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory.getInstance(context) is resolved inside the task body.
                return ApiFactory.getInstance(context).getMySubsHistory(params);
            }
        });
    }
}
