/*
 * Fetches a page of cash rewards through getCashRewardList on ApiFactory's user data source,
 * inside a CashRewardListResponse task. The task is started by fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of cash rewards.
 */
public class CashRewardListLogic extends BaseLogic {

    /**
     * Cast to MyAccountListParams after BaseLogic's constructor returns. A mismatched object fails
     * construction with ClassCastException, while null is allowed through.
     */
    private MyAccountListParams params = (MyAccountListParams) getCommonParams();

    public CashRewardListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CashRewardListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * Each call builds a new task around the same params instance set during construction.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CashRewardListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getCashRewardList(params);
            }
        });
    }
}
