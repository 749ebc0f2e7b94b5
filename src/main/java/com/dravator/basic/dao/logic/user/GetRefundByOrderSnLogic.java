/*
 * Queries the user API's getCashRecord with OrderSnParams and types the result as
 * CashRecordResponse. The call is wrapped in a CallableTask bound to defaultCallBack and handed to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.OrderSnParams;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetRefundByOrderSnLogic extends BaseLogic {
    private OrderSnParams params;

    public GetRefundByOrderSnLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (OrderSnParams) getCommonParams();
    }

    public GetRefundByOrderSnLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (OrderSnParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CashRecordResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The endpoint called is getCashRecord, and the task's declared type,
                // CashRecordResponse, matches that record query.
                return ApiFactory.getInstance(context).getUserApi().getCashRecord(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
