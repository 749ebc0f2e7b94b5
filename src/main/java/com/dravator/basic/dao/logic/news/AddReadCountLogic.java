/*
 * Sends a read-count update through ApiFactory's addReadCount with AddReadCountParams and expects
 * a CommonResponse from the queued task. The parameters come from getCommonParams(), cast during
 * construction.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddReadCountLogic extends BaseLogic {

    private AddReadCountParams params = (AddReadCountParams) getCommonParams();

    public AddReadCountLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    /**
     * This constructor is for callers registered in a RemoteCallbackList. It only delegates to
     * BaseLogic, and the field initializer still supplies params afterward.
     */
    public AddReadCountLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addReadCount(params);
            }
        });
    }

}
