/*
 * Fetches integral detail from the integral API with IntegralDetailParams. Each constructor casts
 * and stores the params, and invokeLogic wraps getIntegralDetail in a CallableTask typed to
 * IntegralDetailResponse before passing it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class IntegralDetailLogic extends BaseLogic {
    private IntegralDetailParams params;

    public IntegralDetailLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (IntegralDetailParams) getCommonParams();
    }

    public IntegralDetailLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        // The two constructors differ only in the reply channel handed to the base class, a
        // Messenger or a RemoteCallbackList. Both read params the same way.
        this.params = (IntegralDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<IntegralDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getIntegralApi().getIntegralDetail(params);
            }
        };
        fireConcurrenceTask(callable);

    }
}
