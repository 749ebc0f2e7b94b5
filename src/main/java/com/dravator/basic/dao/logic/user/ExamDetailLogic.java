/*
 * Loads exam detail from the integral API rather than the user API. The constructors store the
 * ExamParams, and invokeLogic runs getExamDetail inside a CallableTask typed to ExamDetailBean and
 * bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ExamDetailLogic extends BaseLogic {
    private ExamParams params;

    public ExamDetailLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (ExamParams) getCommonParams();
    }

    /**
     * Does the same as the Messenger constructor but hands a RemoteCallbackList to the base class.
     * Both must cast and store params, or call() would pass null to getExamDetail.
     */
    public ExamDetailLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (ExamParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<ExamDetailBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getIntegralApi().getExamDetail(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
