/*
 * Requests the gathered media content list and types its task to MediaContentListGatherResult. It
 * takes the same MediaGatherListParams as the no-gather logic, which instead calls
 * requestMediaContentNoGatherList and expects a NewsContentResult.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaContentGatherListLogic extends BaseLogic {

    private MediaGatherListParams params;

    public RequestMediaContentGatherListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (MediaGatherListParams) getCommonParams();
    }

    public RequestMediaContentGatherListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaGatherListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaContentListGatherResult>(defaultCallBack) {

            @Override
            public Object call() {
                // Only this line picks the gather endpoint. Because call() returns Object,
                // changing the API method here without changing the task's type argument would not
                // be caught by the compiler.
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaContentGatherList(params);
            }
        });
    }
}
