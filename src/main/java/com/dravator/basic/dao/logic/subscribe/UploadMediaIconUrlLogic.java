/*
 * Uploads a media icon URL by passing an UploadMissiveParams to the subscribe API's
 * uploadMediaIconUrl; the missive upload uses the same params type. invokeLogic submits the call
 * as a CallableTask typed for UploadMediaIconUrlResponse through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 媒体上传Icon
 */
public class UploadMediaIconUrlLogic extends BaseLogic {

    /**
     * The common params must be an UploadMissiveParams when the object is built, or the cast
     * throws ClassCastException during construction.
     */
    private UploadMissiveParams params = (UploadMissiveParams) getCommonParams();


    public UploadMediaIconUrlLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public UploadMediaIconUrlLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadMediaIconUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .uploadMediaIconUrl(params);
            }
        });

    }
}
