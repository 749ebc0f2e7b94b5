/*
 * Uploads a missive by passing an UploadMissiveParams to the subscribe API's uploadMissive. The
 * response is typed as GetMissiveUrlResponse. invokeLogic wraps the call in a CallableTask and
 * submits it through fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 上传公函接口
 */
public class UploadMissiveLogic extends BaseLogic {

    /**
     * The media icon upload uses this same params type. The cast happens once, after BaseLogic's
     * constructor has run.
     */
    private UploadMissiveParams params = (UploadMissiveParams) getCommonParams();


    public UploadMissiveLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public UploadMissiveLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .uploadMissive(params);
            }
        });
    }
}
