/*
 * Sends one getTeamDetails request through the practice API and yields a TeamBean. The constructor
 * stores the request parameters, and invokeLogic hands a CallableTask built around that call to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.response.practice.TeamBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestTeamDetailsLogic extends BaseLogic {

    private PracticeDetailsParams params;

    /**
     * The two constructors differ only in the reply channel passed to the superclass, a Messenger
     * or a RemoteCallbackList. Both cast the same common params to PracticeDetailsParams.
     */
    public RequestTeamDetailsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PracticeDetailsParams) getCommonParams();
    }

    public RequestTeamDetailsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (PracticeDetailsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task carries the inherited defaultCallBack, and fireConcurrenceTask decides how and
        // when call() runs.
        fireConcurrenceTask(new CallableTask<TeamBean>(defaultCallBack) {
            @Override
            public TeamBean call() {
                return ApiFactory.getInstance(context).getPracticeApi().getTeamDetails(params);
            }
        });
    }
}
