/*
 * Sends one getInputFileInfo request and yields an ALImputFileInfoResponse. The constructor
 * captures the GetALFileInfoParams, and invokeLogic defers the request to a CallableTask that
 * fireConcurrenceTask runs with defaultCallBack.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.alrecord.GetALFileInfoParams;
import com.dravator.basic.dao.model.response.alrecord.ALImputFileInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取文件上传的一系列数据
 */
public class GetImputFileInfoLogic extends BaseLogic {
    private GetALFileInfoParams params;

    /**
     * Both constructors cast getCommonParams() to GetALFileInfoParams. A mismatched type throws
     * ClassCastException during construction, and null reaches the request unchanged.
     */
    public GetImputFileInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (GetALFileInfoParams) getCommonParams();
    }

    public GetImputFileInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (GetALFileInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ALImputFileInfoResponse>(defaultCallBack) {
            @Override
            public ALImputFileInfoResponse call() {
                // The ApiFactory instance is looked up from the stored context each time call()
                // runs.
                return ApiFactory.getInstance(context).getInputFileInfo(params);
            }
        });
    }
}
