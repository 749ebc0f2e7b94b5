/*
 * Runs the subscribe API's readAudit request with ReadAuditParams and reports a
 * ReadAuditResponse-typed result through the base class callback. The constructor fixes the params
 * once, and invokeLogic only wraps the API call in a CallableTask and hands it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ReadAuditLogic extends BaseLogic {

    private ReadAuditParams params;

    public ReadAuditLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (ReadAuditParams) getCommonParams();
    }

    public ReadAuditLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (ReadAuditParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<ReadAuditResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // ApiFactory is looked up with the inherited context each time call() runs; this
                // class does not cache it.
                return ApiFactory.getInstance(context).getSubscribeApi().readAudit(params);
            }
        });
    }
}
