/*
 * Fetches data via ApiFactory.getRftActivity, with the task typed as RftBaseActivityResult. params
 * is the only argument sent and is captured once per instance. invokeLogic schedules the call
 * through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the activity of a radio or TV programme.
 */
public class RequestRftActivityLogic extends BaseLogic {

    /**
     * Runs after super(...) has returned, so BaseLogic has already received extras.
     */
    private Parcelable params = getCommonParams();

    public RequestRftActivityLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestRftActivityLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RftBaseActivityResult>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory.getInstance(context) is called inside the task, at run time.
                return ApiFactory.getInstance(context).getRftActivity(params);
            }
        });
    }
}
