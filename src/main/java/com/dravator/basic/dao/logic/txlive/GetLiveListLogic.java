/*
 * Fetches a live list. GetLiveListParams from the bundle's common params are passed to
 * ApiFactory's getLiveList inside a CallableTask holding the inherited default callback and
 * submitted through fireConcurrenceTask; the result is typed as TxLiveListResponse.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.txlive.GetLiveListParams;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 直播列表
 */
public class GetLiveListLogic extends BaseLogic {
    /**
     * Runs after super(...), so getCommonParams reflects the base's state. Any other params type
     * fails the cast with ClassCastException when the logic is built.
     */
    private GetLiveListParams params = (GetLiveListParams) getCommonParams();

    public GetLiveListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<TxLiveListResponse> task = new CallableTask<TxLiveListResponse>(defaultCallBack) {

            @Override
            public TxLiveListResponse call() {
                // The factory is looked up inside call(), so nothing is resolved before the task
                // runs.
                return ApiFactory.getInstance(context).getLiveList(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public GetLiveListLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
