/*
 * Runs a registration check. MediaCheckRegisterParams are sent to checkRegister, and the
 * CheckRegisterResponse becomes the task's result. Both constructors cast the same inherited
 * parameters; only the IPC handle given to BaseLogic differs.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaCheckRegisterLogic extends BaseLogic {

    private MediaCheckRegisterParams params;

    public MediaCheckRegisterLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MediaCheckRegisterParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // The CallableTask is tied to the inherited defaultCallBack. invokeLogic makes no request
        // itself, and the data-source call happens only inside call.
        fireConcurrenceTask(new CallableTask<CheckRegisterResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().checkRegister(params);
            }
        });
    }

    public MediaCheckRegisterLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MediaCheckRegisterParams) getCommonParams();
    }
}
