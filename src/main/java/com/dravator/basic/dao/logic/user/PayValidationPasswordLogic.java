/*
 * Verifies the payment password. PaySettingPasswordParams read at construction are passed to
 * checkPaySettingPassword on the user data source, in a background task declared to yield a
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

public class PayValidationPasswordLogic extends BaseLogic {
    /**
     * Shares its params and result types with PaySettingPasswordLogic; only the data source method
     * differs.
     */
    private PaySettingPasswordParams params;

    public PayValidationPasswordLogic(Context context,
                                      Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (PaySettingPasswordParams) getCommonParams();
    }

    /**
     * Variant for callers that pass a RemoteCallbackList; params is assigned the same way as in
     * the Messenger constructor.
     */
    public PayValidationPasswordLogic(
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
                // Calls checkPaySettingPassword, not setPaySettingPassword. params is read when
                // call executes, not at submission.
                return ApiFactory.getInstance(context).getUserDataSource().checkPaySettingPassword(params);
            }
        });

    }
}
