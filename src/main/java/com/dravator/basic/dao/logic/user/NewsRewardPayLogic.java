/*
 * Pays a reward on a news item. RewardPayParams taken from the base class at construction are
 * passed to payReward on the user data source, in a background task declared to produce a
 * PayResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.RewardPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NewsRewardPayLogic extends BaseLogic {
    private RewardPayParams params;

    /**
     * The Messenger and RemoteCallbackList constructors set params the same way; only the argument
     * forwarded to super differs.
     */
    public NewsRewardPayLogic(Context context, Messenger messenger,
                              Bundle data) {
        super(context, messenger, data);
        params = (RewardPayParams) getCommonParams();
    }

    public NewsRewardPayLogic(Context context,
                              RemoteCallbackList callBack,
                              Bundle data) {
        super(context, callBack, data);
        params = (RewardPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // This class calls payReward, while the media variant calls payRewardOrder with
                // the same params type.
                return ApiFactory.getInstance(context).getUserDataSource().payReward(params);
            }
        });

    }
}
