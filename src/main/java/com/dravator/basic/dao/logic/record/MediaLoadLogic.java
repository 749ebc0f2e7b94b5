/*
 * Sends one loadMedia request with UploadFileParams and yields a MediaUploadResponse. The request
 * is wrapped in a CallableTask carrying defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaLoadLogic extends BaseLogic {
    private UploadFileParams params;

    /**
     * Both constructors cast getCommonParams() to UploadFileParams. MediaUploadFileLogic takes the
     * same parameter type but calls uploadMediaFile instead.
     */
    public MediaLoadLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (UploadFileParams) getCommonParams();
    }

    public MediaLoadLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (UploadFileParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MediaUploadResponse>(defaultCallBack) {
            @Override
            public MediaUploadResponse call() {
                // params is read when call() runs, not when invokeLogic builds the task.
                return ApiFactory.getInstance(context).loadMedia(params);
            }
        });
    }
}
