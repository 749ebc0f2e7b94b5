/*
 * Sends ApiFactory.doAdvance with the common params inside a CallableTask typed DoAdvanceResult,
 * built with the inherited defaultCallBack and given to fireConcurrenceTask. CancelAdvanceLogic
 * expects the same result type, and nothing here inspects or alters the params.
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
 * Reserves a live for the user.
 */
public class DoAdvanceLogic extends BaseLogic {

    /**
     * Initialized after super(...) completes in both constructors, so any state the base
     * constructor sets is visible here.
     */
    private Parcelable params = getCommonParams();

    public DoAdvanceLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public DoAdvanceLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).doAdvance(params);
            }
        });
    }
}
