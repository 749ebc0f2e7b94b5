/*
 * Sends a praise-count update through ApiFactory's addPraiseCount, with AddPraiseCountParams, and
 * expects a CommonResponse from the queued task.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddPraiseCountLogic extends BaseLogic {

    /**
     * Unlike most params fields here, this one is public, so other code can replace or edit it
     * after construction. The task reads whatever it holds when call() runs, not necessarily the
     * value cast in the initializer.
     */
    public AddPraiseCountParams params = (AddPraiseCountParams) getCommonParams();

    public AddPraiseCountLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public AddPraiseCountLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addPraiseCount(params);
            }
        });
    }

}
