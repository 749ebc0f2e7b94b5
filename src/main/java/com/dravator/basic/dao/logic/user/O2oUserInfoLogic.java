/*
 * Loads the O2O user object. An O2oTokenResponse read from the common params is sent to getO2oObj
 * on the user data source in a background task, with O2OObjResponse as the declared result.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class O2oUserInfoLogic extends BaseLogic {
    /**
     * The request input is typed as a token response rather than a params class.
     */
    private O2oTokenResponse params;

    public O2oUserInfoLogic(Context context, Messenger messenger,
                            Bundle data) {
        super(context, messenger, data);
        params = (O2oTokenResponse) getCommonParams();
    }

    public O2oUserInfoLogic(Context context,
                            RemoteCallbackList callBack,
                            Bundle data) {
        super(context, callBack, data);
        params = (O2oTokenResponse) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<O2OObjResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // context and params come from the enclosing instance and are read only when call
                // runs.
                return ApiFactory.getInstance(context).getUserDataSource().getO2oObj(params);
            }
        });

    }
}
