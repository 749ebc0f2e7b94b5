/*
 * Requests the exam list from the integral API with ExamListParams. The constructor caches the
 * params, and invokeLogic defers the getExamList call into a CallableTask typed to ExamListBean
 * before passing it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.response.user.ExamListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ExamListLogic extends BaseLogic {
    private ExamListParams params;

    public ExamListLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (ExamListParams) getCommonParams();
    }

    public ExamListLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (ExamListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Building the task does not call the API; getExamList runs only when call() is invoked by
        // whatever fireConcurrenceTask does with the task.
        CallableTask callable = new CallableTask<ExamListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getIntegralApi().getExamList(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
