/*
 * Fetches media content detail via requestMediaContentDetail and types the task to MediaBean. The
 * constructor casts MediaContentDetailParams from the base class, and invokeLogic wraps the API
 * call in a CallableTask given defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaContentDetailLogic extends BaseLogic {

    private MediaContentDetailParams params;

    public RequestMediaContentDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // A params object of any other class fails here with ClassCastException. A null passes the
        // cast and is sent to the API as it is.
        params = (MediaContentDetailParams) getCommonParams();
    }

    public RequestMediaContentDetailLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaContentDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaBean>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaContentDetail(params);
            }
        });
    }
}
