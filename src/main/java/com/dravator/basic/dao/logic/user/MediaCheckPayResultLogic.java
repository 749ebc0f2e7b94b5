/*
 * Calls the user API's checkPayResult with CheckPayResultParams. The reply is typed as
 * CommonResponse, and the call runs as a CallableTask bound to defaultCallBack and submitted
 * through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.CheckPayResultParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaCheckPayResultLogic extends BaseLogic {
    private CheckPayResultParams params;

    public MediaCheckPayResultLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (CheckPayResultParams) getCommonParams();
    }

    public MediaCheckPayResultLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (CheckPayResultParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Each invokeLogic call builds a new task and makes a fresh checkPayResult request
                // with the same stored params object.
                return ApiFactory.getInstance(context).getUserApi().checkPayResult(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
