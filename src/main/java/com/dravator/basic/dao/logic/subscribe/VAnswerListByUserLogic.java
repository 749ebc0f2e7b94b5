/*
 * Fetches a user's question-and-answer list by passing an AnswerParams to the subscribe API's
 * getAnswerListByUser. The response is typed as AnswerResponse. invokeLogic wraps the call in a
 * CallableTask and submits it through fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 用户的问答列表
 */
public class VAnswerListByUserLogic extends BaseLogic {


    /**
     * call() reads this field through the enclosing instance, so the request uses the value it
     * holds at the moment the task runs.
     */
    private AnswerParams params = (AnswerParams) getCommonParams();

    public VAnswerListByUserLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public VAnswerListByUserLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AnswerResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .getAnswerListByUser(params);
            }

        });
    }
}
