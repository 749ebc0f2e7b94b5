/*
 * Sends one getAllProgramList request through the rtf API and yields a ChoiceListResult. The
 * constructor captures the ProgramListParams, and invokeLogic defers the request to a CallableTask
 * run by fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestAllProgramListLogic extends BaseLogic {

    private ProgramListParams params;

    /**
     * The Messenger and RemoteCallbackList constructors only choose the reply channel passed to
     * the superclass. Both cast the common params to ProgramListParams.
     */
    public RequestAllProgramListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (ProgramListParams) getCommonParams();
    }

    public RequestAllProgramListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (ProgramListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public ChoiceListResult call() {
                // params and context are read from the enclosing instance when call() executes.
                return ApiFactory.getInstance(context).getRtfApi().getAllProgramList(params);
            }
        });
    }
}
