/*
 * Asks the subscribe API for a push URL via requestPushUrl and types the task to GetPushUrlResult.
 * The params are cast from getCommonParams() at construction and read again only inside call().
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestPushUrlLogic extends BaseLogic {

    private RequestPushUrlParams params;

    public RequestPushUrlLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (RequestPushUrlParams) getCommonParams();
    }

    public RequestPushUrlLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (RequestPushUrlParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<GetPushUrlResult>(defaultCallBack) {

            @Override
            public Object call() {
                // Only call() invokes the API; invokeLogic itself just builds the task, fires it
                // and returns nothing to its caller.
                return ApiFactory.getInstance(context).getSubscribeApi().requestPushUrl(params);
            }
        });
    }
}
