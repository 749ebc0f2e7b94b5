/*
 * Requests a list through ApiFactory.getRtfLiveList, typed as LiveListResult. Construction stores
 * the reply channel and params, and invokeLogic wraps the API call in a CallableTask and passes it
 * to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.LiveListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the radio and TV live channels.
 */
public class RequestRTFLiveListLogic extends BaseLogic {

    /**
     * Captured once per instance, after the BaseLogic constructor.
     */
    private Parcelable params = getCommonParams();

    public RequestRTFLiveListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Choose this constructor when replies travel by Messenger.
     */
    public RequestRTFLiveListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getRtfLiveList(params);
            }
        });
    }
}
