/*
 * Sends ApiFactory's addLivePraise request with the LiveAddPraiseParams from getCommonParams,
 * inside a CallableTask that reports a NewsPraiseBean outcome to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LiveAddPraiseLogic extends BaseLogic {

    private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

    /**
     * Both constructors pass their arguments straight to BaseLogic. The choice of constructor
     * decides only whether a RemoteCallbackList or a Messenger is handed over.
     */
    public LiveAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public LiveAddPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addLivePraise(params);
            }
        });
    }
}
