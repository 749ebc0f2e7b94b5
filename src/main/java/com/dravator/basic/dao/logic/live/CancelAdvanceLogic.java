/*
 * Issues ApiFactory.cancelAdvance from a CallableTask built with BaseLogic's defaultCallBack and
 * passed to fireConcurrenceTask. It expects the same DoAdvanceResult type that DoAdvanceLogic uses
 * for the opposite request, and the params are captured once per instance and forwarded as they
 * are.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.DoAdvanceResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Cancels the user's reservation of a live.
 */
public class CancelAdvanceLogic extends BaseLogic {

    /**
     * Evaluated right after the base constructor returns, whichever of the two constructors is
     * used.
     */
    private Parcelable params = getCommonParams();

    public CancelAdvanceLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CancelAdvanceLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).cancelAdvance(params);
            }
        });
    }
}
