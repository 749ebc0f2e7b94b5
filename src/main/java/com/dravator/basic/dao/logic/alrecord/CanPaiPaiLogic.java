/*
 * invokeLogic calls ApiFactory's canPaiPai with the common params and types the reply as
 * CanPaiPaiResponse. The call runs in a CallableTask on defaultCallBack that fireConcurrenceTask
 * receives.
 */
package com.dravator.basic.dao.logic.alrecord;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Asks whether the user may publish shoots.
 */
public class CanPaiPaiLogic extends BaseLogic {

    /**
     * Set once the BaseLogic constructor has returned, from either constructor, and reused by each
     * invokeLogic call.
     */
    private Parcelable params = getCommonParams();

    public CanPaiPaiLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CanPaiPaiLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CanPaiPaiResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The ApiFactory result becomes the task's value unchanged.
                return ApiFactory.getInstance(context).canPaiPai(params);
            }
        });
    }
}
