/*
 * Obtains an O2O token. O2OBaseParams from the base class are passed to getO2oToken on the user
 * data source, inside a background task typed to yield an O2oTokenResponse. That is the type
 * O2OIsAdminLogic and O2oUserInfoLogic take as their params.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class O2oTokenLogic extends BaseLogic {
    private O2OBaseParams params;

    public O2oTokenLogic(Context context, Messenger messenger,
                         Bundle data) {
        super(context, messenger, data);
        // The cast runs once per instance; a wrong type throws ClassCastException here.
        params = (O2OBaseParams) getCommonParams();
    }

    public O2oTokenLogic(Context context,
                         RemoteCallbackList callBack,
                         Bundle data) {
        super(context, callBack, data);
        params = (O2OBaseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // This only submits the task; the request itself runs when the task's call executes.
        fireConcurrenceTask(new CallableTask<O2oTokenResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getO2oToken(params);
            }
        });

    }
}
