/*
 * Requests a page of account detail records by calling getAccountDetailList on ApiFactory's user
 * data source inside a concurrent task typed for AccountDetailListResponse. Parameters come from
 * getCommonParams, cast at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the account's detail records.
 */
public class AccountDetailListLogic extends BaseLogic {

    /**
     * The cast runs during construction. If getCommonParams() returns another Parcelable type,
     * creating this logic throws ClassCastException, while a null passes the cast and is handed on
     * as null.
     */
    private AccountDetailListParams params = (AccountDetailListParams) getCommonParams();

    public AccountDetailListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AccountDetailListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AccountDetailListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes through getUserDataSource() rather than calling ApiFactory directly, with
                // the singleton fetched at run time.
                return ApiFactory.getInstance(context).getUserDataSource().getAccountDetailList(params);
            }
        });
    }
}
