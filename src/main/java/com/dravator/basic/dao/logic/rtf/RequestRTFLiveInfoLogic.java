/*
 * Calls ApiFactory.getRtfLiveInfo, typed as RTFLiveInfoResult, with params captured at
 * construction. invokeLogic creates a CallableTask around the call with defaultCallBack and hands
 * it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a radio or TV channel's live info.
 */
public class RequestRTFLiveInfoLogic extends BaseLogic {

    /**
     * Field initializers follow super(...), so this runs once BaseLogic is fully constructed.
     */
    private Parcelable params = getCommonParams();

    public RequestRTFLiveInfoLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestRTFLiveInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RTFLiveInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory is fetched through context only when the task runs.
                return ApiFactory.getInstance(context).getRtfLiveInfo(params);
            }
        });
    }
}
