/*
 * Sends a cancel-collect request through ApiFactory's cancelCollect, the counterpart of
 * AddCollectLogic. It expects a CommonResponse rather than the NewsCollectBean that adding
 * returns.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class CancelCollectLogic extends BaseLogic {

    /**
     * Cast after BaseLogic's constructor has run; a params object of another class fails
     * construction with ClassCastException.
     */
    private CancelCollectParams params = (CancelCollectParams) getCommonParams();

    public CancelCollectLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public CancelCollectLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // This runs inside the task, so context and params are read when it executes.
                return ApiFactory.getInstance(context).cancelCollect(params);
            }
        });
    }

}
