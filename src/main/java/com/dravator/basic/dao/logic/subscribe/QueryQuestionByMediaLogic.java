/*
 * Queries messages by media unit, sending QueryQuestionByMediaParams to queryQuestionByMedia and
 * returning a result typed as QueryQuestionByCodeBean, the same type the code-based query
 * produces. Construction fills params, and invokeLogic submits a single task carrying
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description: 通过单位查询相关留言<br>
 */
public class QueryQuestionByMediaLogic extends BaseLogic {

    private QueryQuestionByMediaParams params;

    public QueryQuestionByMediaLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (QueryQuestionByMediaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                // params is whatever getCommonParams returned at construction. No check runs
                // before it is passed to queryQuestionByMedia, so a null reaches the data source
                // unchanged.
                return ApiFactory.getInstance(context).getSubscribeDataSource().queryQuestionByMedia(params);
            }
        });
    }

    public QueryQuestionByMediaLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (QueryQuestionByMediaParams) getCommonParams();
    }
}
