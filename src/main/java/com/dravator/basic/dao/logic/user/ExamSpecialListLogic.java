/*
 * Retrieves the special exam list from the integral API using ExamParams, the same params type as
 * the exam detail request. invokeLogic builds a CallableTask around getExamSpecialList and submits
 * it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ExamSpecialListLogic extends BaseLogic {
    private ExamParams params;

    public ExamSpecialListLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (ExamParams) getCommonParams();
    }

    public ExamSpecialListLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (ExamParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<ExamSpecialListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // context and params belong to the enclosing instance, so the anonymous task keeps
                // a reference to this logic object for as long as the task itself is kept.
                return ApiFactory.getInstance(context).getIntegralApi().getExamSpecialList(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
