/*
 * Fetches the user's IM information. GetUserImInfoParams from the bundle's common params go to
 * ApiFactory's getUserImInfo inside a task carrying the inherited default callback and submitted
 * through fireConcurrenceTask; the result is typed as UserImInfoResponse.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.txlive.GetUserImInfoParams;
import com.dravator.basic.dao.model.response.txlive.UserImInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取Im信息
 */
public class GetUserImInfoLogic extends BaseLogic {

    /**
     * Initialised after the base constructor completes. A params object of another type throws
     * ClassCastException at construction, while null passes through to the request.
     */
    private GetUserImInfoParams params = (GetUserImInfoParams) getCommonParams();

    public GetUserImInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<UserImInfoResponse> task = new CallableTask<UserImInfoResponse>(defaultCallBack) {

            @Override
            public UserImInfoResponse call() {
                // ApiFactory is resolved each time the task executes, not when the logic is
                // created.
                return ApiFactory.getInstance(context).getUserImInfo(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public GetUserImInfoLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
