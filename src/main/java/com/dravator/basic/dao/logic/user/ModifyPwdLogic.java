/*
 * Changes the user's password through a background task. ModifyPwdParams taken from the base
 * class's common params are sent to the user data source's modifyPassword, and the result is typed
 * as a CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyPwdParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ModifyPwdLogic extends BaseLogic {
    private ModifyPwdParams params;

    public ModifyPwdLogic(Context context, Messenger messenger,
                          Bundle data) {
        super(context, messenger, data);
        // The cast expects getCommonParams to hold ModifyPwdParams; any other type fails here,
        // before any task is created.
        params = (ModifyPwdParams) getCommonParams();
    }

    public ModifyPwdLogic(Context context,
                          RemoteCallbackList callBack,
                          Bundle data) {
        super(context, callBack, data);
        params = (ModifyPwdParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is bound to defaultCallBack from the base class.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().modifyPassword(params);
            }
        });

    }
}
