/*
 * Fetches scores through getExamScoreList on the integral API, using the same ExamListParams type
 * as the exam list request. Params are cast once at construction and read later by the task's
 * call(). The result is typed as ExamScoreListBean and bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ExamScoreListLogic extends BaseLogic {
    private ExamListParams params;

    public ExamScoreListLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // A ClassCastException here means the Bundle carried params of another type. A null value
        // casts without error and reaches getExamScoreList as null.
        this.params = (ExamListParams) getCommonParams();
    }

    public ExamScoreListLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (ExamListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<ExamScoreListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getIntegralApi().getExamScoreList(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
