/*
 * Requests the media content list without gathering, as a NewsContentResult. It reads
 * MediaGatherListParams just as the gather logic does, so one params type serves both requests;
 * only the API method and the result type differ.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaGatherListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaContentNoGatherListLogic extends BaseLogic {

    private MediaGatherListParams params;

    public RequestMediaContentNoGatherListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // getCommonParams() must return a MediaGatherListParams or null here, or construction
        // throws ClassCastException.
        params = (MediaGatherListParams) getCommonParams();
    }

    public RequestMediaContentNoGatherListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaGatherListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaContentNoGatherList(params);
            }
        });
    }
}
