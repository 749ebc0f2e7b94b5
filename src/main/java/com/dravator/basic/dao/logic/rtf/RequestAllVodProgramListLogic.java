/*
 * Sends one getAllVodProgramList request through the rtf API and yields a VodProgramListResult.
 * The constructor stores the VodProgramListParams, and invokeLogic hands a CallableTask carrying
 * defaultCallBack to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestAllVodProgramListLogic extends BaseLogic {

    private VodProgramListParams params;

    /**
     * Both constructors cast getCommonParams() to VodProgramListParams. Any other type throws
     * ClassCastException during construction, and null passes through to the request.
     */
    public RequestAllVodProgramListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (VodProgramListParams) getCommonParams();
    }

    public RequestAllVodProgramListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (VodProgramListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The result type here is VodProgramListResult, not the ChoiceListResult returned by
        // getAllProgramList.
        fireConcurrenceTask(new CallableTask<VodProgramListResult>(defaultCallBack) {
            @Override
            public VodProgramListResult call() {
                return ApiFactory.getInstance(context).getRtfApi().getAllVodProgramList(params);
            }
        });
    }
}
