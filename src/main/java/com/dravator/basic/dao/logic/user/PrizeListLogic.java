/*
 * Fetches the prize list. PrizeListParam from the base class's common params are passed to
 * getPrizeList on the integral data source, in a background task declared to yield an
 * ExamListBean.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.ExamListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PrizeListLogic extends BaseLogic {
    private PrizeListParam params;

    public PrizeListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The cast fails with ClassCastException for any other params type, before any task is
        // built.
        params = (PrizeListParam) getCommonParams();
    }

    public PrizeListLogic(Context context, RemoteCallbackList callBack, Bundle data) {
        super(context, callBack, data);
        params = (PrizeListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ExamListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses getIntegralDataSource like PersonalIntegralLogic, but passes its params to
                // the call.
                return ApiFactory.getInstance(context).getIntegralDataSource().getPrizeList(params);
            }
        });

    }
}
