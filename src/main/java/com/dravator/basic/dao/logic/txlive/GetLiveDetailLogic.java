/*
 * Fetches live detail. GetLiveDetailParams from the bundle's common params go straight to
 * ApiFactory's getLiveDetail inside a task carrying the inherited default callback and submitted
 * through fireConcurrenceTask; the result is typed as LiveDetailResponse.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.txlive.GetLiveDetailParams;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 直播详情
 */
public class GetLiveDetailLogic extends BaseLogic {
    /**
     * Evaluated once the super constructor has returned. Params of another class raise
     * ClassCastException at construction, while null is passed on to the request.
     */
    private GetLiveDetailParams params = (GetLiveDetailParams) getCommonParams();

    public GetLiveDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<LiveDetailResponse> task = new CallableTask<LiveDetailResponse>(defaultCallBack) {

            @Override
            public LiveDetailResponse call() {
                // ApiFactory is obtained each time the task executes.
                return ApiFactory.getInstance(context).getLiveDetail(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public GetLiveDetailLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
