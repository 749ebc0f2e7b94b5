/*
 * Asks the subscribe API for a question's detail and passes the result on through the base class
 * callback. Either constructor hands its reply channel to BaseLogic and then casts the shared
 * params, and invokeLogic later runs the API call inside a CallableTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class QueryQuestionDetailLogic extends BaseLogic {

    private QueryQuestionDetailParams params;

    public QueryQuestionDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // This runs after super() returns, so params is still null while the base constructor
        // runs. A params object of another type throws ClassCastException here.
        params = (QueryQuestionDetailParams) getCommonParams();
    }

    public QueryQuestionDetailLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (QueryQuestionDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<QueryQuestionDetailResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().queryQuestionDetail(params);
            }
        });
    }
}
