/*
 * Sends one addPlayCount request through the rtf API, keyed by VodIdParams, and yields a
 * CommonResponse. invokeLogic defers the request to a CallableTask run by fireConcurrenceTask with
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.VodIdParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddPlayCountLogic extends BaseLogic {
    private VodIdParams params;

    /**
     * Both constructors cast the common params to VodIdParams. They differ only in the reply
     * channel given to the superclass.
     */
    public AddPlayCountLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (VodIdParams) getCommonParams();
    }

    public AddPlayCountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (VodIdParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // getRtfApi() is fetched from a fresh getInstance(context) lookup each time call()
                // runs.
                return ApiFactory.getInstance(context).getRtfApi().addPlayCount(params);
            }
        });
    }
}
