/*
 * Requests one record through ApiFactory.getVodDetail, typed as VodProgramBaseResult. Both
 * constructors forward to BaseLogic, and params is then captured. Each invokeLogic call builds a
 * new CallableTask around the same params.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests an on-demand programme or snippet.
 */
public class RequestVodDetailLogic extends BaseLogic {

    /**
     * Evaluated once, after the superclass constructor completes.
     */
    private Parcelable params = getCommonParams();

    public RequestVodDetailLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestVodDetailLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<VodProgramBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Factory lookup happens when the task body runs, using context.
                return ApiFactory.getInstance(context).getVodDetail(params);
            }
        });
    }
}
