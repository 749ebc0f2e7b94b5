/*
 * Reads the user's payment settings. MyAccountParams from the base class are passed to getPaySet
 * on the user data source, in a background task whose declared result is a PaySetResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.PaySetResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PaySetLogic extends BaseLogic {
    /**
     * Same params type as MyAccountLogic; the two differ only in the data source method and the
     * result type.
     */
    private MyAccountParams params;

    public PaySetLogic(Context context, Messenger messenger,
                       Bundle data) {
        super(context, messenger, data);
        params = (MyAccountParams) getCommonParams();
    }

    public PaySetLogic(Context context,
                       RemoteCallbackList callBack,
                       Bundle data) {
        super(context, callBack, data);
        params = (MyAccountParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is built with the base class's defaultCallBack.
        fireConcurrenceTask(new CallableTask<PaySetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getPaySet(params);
            }
        });

    }

}
