/*
 * Sends one createPaipai request and yields a CreatPaipaiResponse. The constructor stores the
 * CreatALPaipaiParams, and invokeLogic passes a CallableTask wrapping the request, together with
 * defaultCallBack, to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 创建爱录拍拍task
 */
public class CreatALPaipaiLogic extends BaseLogic {
    private CreatALPaipaiParams params;

    /**
     * The Messenger and RemoteCallbackList constructors only choose the reply channel given to the
     * superclass. A common params object that is not a CreatALPaipaiParams fails the cast here.
     */
    public CreatALPaipaiLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (CreatALPaipaiParams) getCommonParams();
    }

    public CreatALPaipaiLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (CreatALPaipaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CreatPaipaiResponse>(defaultCallBack) {
            @Override
            public CreatPaipaiResponse call() {
                // This call goes to the ApiFactory instance itself rather than through a sub-API
                // getter.
                return ApiFactory.getInstance(context).createPaipai(params);
            }
        });
    }
}
