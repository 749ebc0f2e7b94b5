/*
 * Posts the common params through ApiFactory's submitBurst and expects a CommonResponse. The call
 * is wrapped in a CallableTask on defaultCallBack, which invokeLogic hands to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Submits a news tip.
 */
public class SubmitBurstLogic extends BaseLogic {

    /**
     * Runs after super(...) in either constructor, so getCommonParams is read once per instance.
     */
    private Parcelable params = getCommonParams();

    public SubmitBurstLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public SubmitBurstLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() returns ApiFactory's result as is.
                return ApiFactory.getInstance(context).submitBurst(params);
            }
        });
    }
}
