/*
 * Queries messages by verification code. QueryQuestionByCodeParams go to queryQuestionByCode, and
 * a QueryQuestionByCodeBean becomes the task result. QueryQuestionByMediaLogic yields the same
 * bean type from a different lookup.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description: 获取验证码查询留言<br>
 */
public class QueryQuestionByCodeLogic extends BaseLogic {

    private QueryQuestionByCodeParams params;

    public QueryQuestionByCodeLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        // Both constructors repeat this cast, so the params field is set whichever IPC handle is
        // used.
        params = (QueryQuestionByCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory is resolved with the inherited context on each run.
                return ApiFactory.getInstance(context).getSubscribeDataSource().queryQuestionByCode(params);
            }
        });
    }

    public QueryQuestionByCodeLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (QueryQuestionByCodeParams) getCommonParams();
    }
}
