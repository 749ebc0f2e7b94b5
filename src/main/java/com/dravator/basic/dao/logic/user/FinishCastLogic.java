/*
 * Sends a finishCast request to the user API with FinishCastParams pulled from the base class. The
 * response is typed as CommonResponse, and the call is deferred into a CallableTask that
 * fireConcurrenceTask receives.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.FinishCastParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class FinishCastLogic extends BaseLogic {
    private FinishCastParams params;

    public FinishCastLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // Each invokeLogic call on this instance sends the params object stored here. The params
        // are not read again from the Bundle when the request is made.
        this.params = (FinishCastParams) getCommonParams();
    }

    public FinishCastLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (FinishCastParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().finishCast(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
