/*
 * Sends one getSubsDetails request through the practice API. The constructor captures the request
 * parameters, and invokeLogic wraps the call in a CallableTask tied to the inherited
 * defaultCallBack, which yields a MySubsHistoryBean.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestSubsDetailsLogic extends BaseLogic {

    private SubsDetailsParams params;

    /**
     * Both constructors cast getCommonParams() to SubsDetailsParams. An object of any other type
     * throws ClassCastException during construction, while null passes through to the request.
     */
    public RequestSubsDetailsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (SubsDetailsParams) getCommonParams();
    }

    public RequestSubsDetailsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (SubsDetailsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MySubsHistoryBean>(defaultCallBack) {
            @Override
            public MySubsHistoryBean call() {
                // The anonymous task reads the params field when call() runs, not when the task is
                // created.
                return ApiFactory.getInstance(context).getPracticeApi().getSubsDetails(params);
            }
        });
    }
}
