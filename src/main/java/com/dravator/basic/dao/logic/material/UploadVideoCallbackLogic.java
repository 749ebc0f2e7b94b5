/*
 * Calls the material API's uploadVideoCallback with UploadVideoCallbackParams and expects an
 * UploadVideoCallbackResponse from the queued task.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class UploadVideoCallbackLogic extends BaseLogic {

    private UploadVideoCallbackParams params = (UploadVideoCallbackParams) getCommonParams();

    public UploadVideoCallbackLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    /**
     * Replies go through a RemoteCallbackList rather than a Messenger. The params field is still
     * filled by its initializer after this super call, as with the other constructor.
     */
    public UploadVideoCallbackLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadVideoCallbackResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The response is returned without being inspected here.
                return ApiFactory.getInstance(context).getMaterialApi().uploadVideoCallback(params);
            }
        });
    }

}
