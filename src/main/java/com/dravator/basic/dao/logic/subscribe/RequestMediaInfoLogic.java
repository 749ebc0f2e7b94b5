/*
 * Fetches information about a media item through requestMediaInfo, typed as MediaInfoResult. Each
 * constructor passes its reply channel to BaseLogic before casting the params, because Java
 * requires the super() call before params can be set.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaInfoLogic extends BaseLogic {

    private MediaInfoParams params;

    public RequestMediaInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (MediaInfoParams) getCommonParams();
    }

    public RequestMediaInfoLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaInfoResult>(defaultCallBack) {

            @Override
            public Object call() {
                // context and defaultCallBack come from BaseLogic; this class adds only the params
                // and the choice of API method.
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaInfo(params);
            }
        });
    }
}
