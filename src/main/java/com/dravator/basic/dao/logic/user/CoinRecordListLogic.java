/*
 * Requests a page of coin records via getCoinRecordList on ApiFactory's user data source. The call
 * is wrapped in a task declared for CoinRecordListResponse and submitted with defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of coin records.
 */
public class CoinRecordListLogic extends BaseLogic {

    /**
     * Shares MyAccountListParams with the cash and coin-reward lists. The cast runs once during
     * construction and throws ClassCastException on a different type.
     */
    private MyAccountListParams params = (MyAccountListParams) getCommonParams();

    public CoinRecordListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CoinRecordListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CoinRecordListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() returns Object, so the CoinRecordListResponse type is declared on the
                // task rather than checked here.
                return ApiFactory.getInstance(context).getUserDataSource().getCoinRecordList(params);
            }
        });
    }
}
