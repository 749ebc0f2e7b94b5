/*
 * Sends one publishPaipai request and yields a CommonResponse. The constructor stores the
 * PublishPaipaiParams, and invokeLogic wraps the request in a CallableTask that
 * fireConcurrenceTask runs with defaultCallBack.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 发布爱录拍拍
 */
public class PublishPaiPaiLogic extends BaseLogic {
    private PublishPaipaiParams params;

    /**
     * Each constructor casts getCommonParams() to PublishPaipaiParams. A mismatched type fails at
     * construction, and null passes through to publishPaipai.
     */
    public PublishPaiPaiLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PublishPaipaiParams) getCommonParams();
    }

    public PublishPaiPaiLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (PublishPaipaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // This calls publishPaipai directly on the ApiFactory instance rather than through
                // a sub-API.
                return ApiFactory.getInstance(context).publishPaipai(params);
            }
        });
    }
}
