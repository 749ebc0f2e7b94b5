/*
 * Sends MediaPaySetParams to the user API's setMediaPaySet. The reply is typed as CommonResponse,
 * and the call runs inside a CallableTask bound to defaultCallBack and given to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaPaySetLogic extends BaseLogic {
    private MediaPaySetParams params;

    public MediaPaySetLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // The cast ties the request to MediaPaySetParams, so any other params type makes
        // construction throw ClassCastException. A null passes through to setMediaPaySet.
        this.params = (MediaPaySetParams) getCommonParams();
    }

    public MediaPaySetLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (MediaPaySetParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().setMediaPaySet(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
