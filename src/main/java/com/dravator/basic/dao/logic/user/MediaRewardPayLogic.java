/*
 * Pays a reward on a media item as a background request. The RewardPayParams captured at
 * construction are passed to the user data source's payRewardOrder, and the result is typed as a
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

public class MediaRewardPayLogic extends BaseLogic {
    private RewardPayParams params;

    public MediaRewardPayLogic(Context context, Messenger messenger,
                               Bundle data) {
        super(context, messenger, data);
        params = (RewardPayParams) getCommonParams();
    }

    /**
     * Same setup as the Messenger constructor, but for callers that pass a RemoteCallbackList;
     * both leave params set before invokeLogic can use it.
     */
    public MediaRewardPayLogic(Context context,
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
                // The media case uses payRewardOrder, while NewsRewardPayLogic uses payReward with
                // the same params type.
                return ApiFactory.getInstance(context).getUserDataSource().payRewardOrder(params);
            }
        });

    }
}
