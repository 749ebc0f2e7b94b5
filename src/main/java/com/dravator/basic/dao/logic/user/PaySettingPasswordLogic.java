/*
 * Sets the payment password. PaySettingPasswordParams taken at construction are passed to
 * setPaySettingPassword on the user data source, inside a background task typed to return a
 * PaySettingPasswordResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PaySettingPasswordLogic extends BaseLogic {
    /**
     * Same params and result types as PayValidationPasswordLogic, which calls
     * checkPaySettingPassword instead.
     */
    private PaySettingPasswordParams params;

    public PaySettingPasswordLogic(Context context,
                                   Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (PaySettingPasswordParams) getCommonParams();
    }

    public PaySettingPasswordLogic(
            Context context,
            RemoteCallbackList callBack, Bundle data) {
        super(context, callBack, data);
        params = (PaySettingPasswordParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaySettingPasswordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Because params is read here, a null produced by the constructor cast reaches
                // setPaySettingPassword unchanged.
                return ApiFactory.getInstance(context).getUserDataSource().setPaySettingPassword(params);
            }
        });

    }
}
