/*
 * Fetches the media within a group chosen by code. It shares MediaItemListParams and the
 * SubscribeRecommendListResult task type with the media item list logic and differs only in
 * calling requestGroupMediaListByCode.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestGroupMediaListByCodeLogic extends BaseLogic {

    private MediaItemListParams params;

    public RequestGroupMediaListByCodeLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (MediaItemListParams) getCommonParams();
    }

    public RequestGroupMediaListByCodeLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaItemListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // Each invokeLogic call builds a new anonymous CallableTask that captures this object, so
        // it reads the current params and context when call() runs.
        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestGroupMediaListByCode(params);
            }
        });
    }
}
