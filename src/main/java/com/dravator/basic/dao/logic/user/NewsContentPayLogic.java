/*
 * Pays for a piece of content. ContentPayParams taken from the base class's common params are
 * passed to payContent on the user data source, inside a background task whose declared result is
 * a PayResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NewsContentPayLogic extends BaseLogic {
    private ContentPayParams params;


    public NewsContentPayLogic(Context context, Messenger messenger,
                               Bundle data) {
        super(context, messenger, data);
        // A null from getCommonParams survives the cast and is then what payContent receives.
        params = (ContentPayParams) getCommonParams();
    }

    public NewsContentPayLogic(Context context,
                               RemoteCallbackList callBack,
                               Bundle data) {
        super(context, callBack, data);
        params = (ContentPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Uses the same PayResponse type as both reward payments.
        fireConcurrenceTask(new CallableTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().payContent(params);
            }
        });

    }
}
