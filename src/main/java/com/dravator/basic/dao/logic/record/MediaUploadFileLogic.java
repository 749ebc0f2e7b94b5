/*
 * Sends one uploadMediaFile request with UploadFileParams and yields an InputFileResponse. The
 * constructor captures the parameters, and invokeLogic hands a CallableTask with defaultCallBack
 * to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaUploadFileLogic extends BaseLogic {
    private UploadFileParams params;

    /**
     * The Messenger and RemoteCallbackList variants differ only in the reply channel passed to
     * super. Any common params that are not UploadFileParams throw ClassCastException here.
     */
    public MediaUploadFileLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (UploadFileParams) getCommonParams();
    }

    public MediaUploadFileLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (UploadFileParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task's result type is InputFileResponse even though the parameters share a type with
        // loadMedia.
        fireConcurrenceTask(new CallableTask<InputFileResponse>(defaultCallBack) {
            @Override
            public InputFileResponse call() {
                return ApiFactory.getInstance(context).uploadMediaFile(params);
            }
        });
    }
}
