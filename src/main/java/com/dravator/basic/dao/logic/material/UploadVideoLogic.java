/*
 * Starts a video upload through the material API's uploadVideo and expects an UploadVideoResponse
 * from the task.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class UploadVideoLogic extends BaseLogic {

    private UploadVideoParams params = (UploadVideoParams) getCommonParams();

    public UploadVideoLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public UploadVideoLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        // invokeLogic keeps no handle to the task and returns nothing. The caller learns of the
        // outcome only through defaultCallBack, the callback the task is built with.
        fireConcurrenceTask(new CallableTask<UploadVideoResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMaterialApi().uploadVideo(params);
            }
        });
    }

}
