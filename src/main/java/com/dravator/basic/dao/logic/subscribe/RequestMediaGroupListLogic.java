/*
 * Lists media groups via requestMediaGroupList and reports a MediaGroupListResult. Params are cast
 * once at construction, and invokeLogic wraps the API call in a CallableTask carrying
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaGroupListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMediaGroupListLogic extends BaseLogic {

    private MediaGroupListParams params;

    public RequestMediaGroupListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (MediaGroupListParams) getCommonParams();
    }

    public RequestMediaGroupListLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (MediaGroupListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaGroupListResult>(defaultCallBack) {

            @Override
            public Object call() {
                // This shares its result type with the by-code group lookup but sends
                // MediaGroupListParams instead of GetGroupListByCodeParams.
                return ApiFactory.getInstance(context).getSubscribeApi().requestMediaGroupList(params);
            }
        });
    }
}
