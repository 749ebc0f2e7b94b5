/*
 * Calls the user API's getApperciate with PayRewardParams and types the result as ApperciateBean.
 * Params are cast at construction, and invokeLogic defers the call into a CallableTask handed to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PayRewardParams;
import com.dravator.basic.dao.model.response.user.ApperciateBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaPayRewardLogic extends BaseLogic {
    private PayRewardParams params;

    public MediaPayRewardLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (PayRewardParams) getCommonParams();
    }

    public MediaPayRewardLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (PayRewardParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<ApperciateBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The endpoint here is getApperciate, not a method named after the class. The
                // PayRewardParams read in the constructor are passed to it unchanged.
                return ApiFactory.getInstance(context).getUserApi().getApperciate(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
