/*
 * Wraps ApiFactory.getLiveGiftRewardConfig in a CallableTask whose type argument is
 * LiveGiftRewardConfigResponse, built with the default callback and passed to fireConcurrenceTask.
 * The single field holds the request params, and the factory instance is fetched from the
 * inherited context per call rather than kept.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a live's gift and reward settings.
 */
public class LiveGiftRewardConfigLogic extends BaseLogic {

    /**
     * Set once per instance, after super(...) has run.
     */
    private Parcelable params = getCommonParams();

    public LiveGiftRewardConfigLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public LiveGiftRewardConfigLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveGiftRewardConfigResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLiveGiftRewardConfig(params);
            }
        });
    }
}
