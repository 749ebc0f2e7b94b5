/*
 * Checks the outcome of a payment as a background request. The constructor pulls
 * CheckPayResultParams from the base class, and invokeLogic submits a task that calls
 * checkPayResult on the user data source, typed to return a CommonResponse.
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

public class NewsCheckPayResultLogic extends BaseLogic {

    private CheckPayResultParams params;

    /**
     * Constructing does no network work; nothing is sent until invokeLogic runs.
     */
    public NewsCheckPayResultLogic(Context context, Messenger messenger,
                                   Bundle data) {
        super(context, messenger, data);
        params = (CheckPayResultParams) getCommonParams();
    }

    public NewsCheckPayResultLogic(Context context,
                                   RemoteCallbackList callBack,
                                   Bundle data) {
        super(context, callBack, data);
        params = (CheckPayResultParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read from the outer instance when call executes, so a constructor must
                // already have set it.
                return ApiFactory.getInstance(context).getUserDataSource().checkPayResult(params);
            }
        });

    }
}
