/*
 * Requests a page of coin rewards through getCoinRewardList on ApiFactory's user data source. The
 * call runs in a concurrent task typed for CoinRewardListResponse, with defaultCallBack attached.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of coin rewards.
 */
public class CoinRewardListLogic extends BaseLogic {

    /**
     * Assigned after the BaseLogic constructor has run and cast to MyAccountListParams. A wrong
     * type fails construction, while null is forwarded as is.
     */
    private MyAccountListParams params = (MyAccountListParams) getCommonParams();

    public CoinRewardListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CoinRewardListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * invokeLogic only builds and submits the task. The request runs when fireConcurrenceTask
     * invokes call().
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CoinRewardListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getCoinRewardList(params);
            }
        });
    }
}
