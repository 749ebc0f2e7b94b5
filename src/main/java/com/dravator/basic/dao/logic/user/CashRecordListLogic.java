/*
 * Fetches a page of cash records via getCashRecordList on ApiFactory's user data source. The call
 * runs in a concurrent task typed for CashRecordListResponse and submitted with defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of cash records.
 */
public class CashRecordListLogic extends BaseLogic {

    /**
     * Uses MyAccountListParams, the same type as the cash-reward and coin list requests. The cast
     * happens once at construction and throws ClassCastException on another type.
     */
    private MyAccountListParams params = (MyAccountListParams) getCommonParams();

    public CashRecordListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CashRecordListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CashRecordListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Resolved at task run time, so getInstance receives the context held by this
                // instance.
                return ApiFactory.getInstance(context).getUserDataSource().getCashRecordList(params);
            }
        });
    }
}
