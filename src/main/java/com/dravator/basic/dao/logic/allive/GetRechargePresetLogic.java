/*
 * invokeLogic asks ApiFactory for getRechargePreset with the common params, expecting a
 * RechargePresetResponse. The call is wrapped in a CallableTask on defaultCallBack and given to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the recharge presets of live gifts.
 */
public class GetRechargePresetLogic extends BaseLogic {

    /**
     * Read from getCommonParams just after super(...) returns, then reused unchanged by
     * invokeLogic.
     */
    private Parcelable params = getCommonParams();

    public GetRechargePresetLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetRechargePresetLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RechargePresetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Whatever ApiFactory returns is passed on as the task's result.
                return ApiFactory.getInstance(context).getRechargePreset(params);
            }
        });
    }
}
