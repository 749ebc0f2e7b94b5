/*
 * Asks whether the user is an O2O administrator. The common params are read as an O2oTokenResponse
 * and passed to isO2oAdmin on the user data source in a background task, with the result typed as
 * O2OIsAdminResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class O2OIsAdminLogic extends BaseLogic {
    /**
     * Holds the token response object used as the request input, the same type that
     * O2oTokenLogic's task is declared to yield.
     */
    private O2oTokenResponse params;

    public O2OIsAdminLogic(Context context, Messenger messenger,
                           Bundle data) {
        super(context, messenger, data);
        // If the common params hold another type, the cast fails here in the constructor, before
        // invokeLogic is ever reached.
        params = (O2oTokenResponse) getCommonParams();
    }

    public O2OIsAdminLogic(Context context,
                           RemoteCallbackList callBack,
                           Bundle data) {
        super(context, callBack, data);
        params = (O2oTokenResponse) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<O2OIsAdminResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().isO2oAdmin(params);
            }
        });

    }
}
