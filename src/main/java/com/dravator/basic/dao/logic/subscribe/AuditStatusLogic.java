/*
 * Queries ApiFactory.getAuditStatus, typing the task with AuditStatusBean rather than a response
 * wrapper. Construction captures params once, and invokeLogic wraps the call in a CallableTask
 * built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the audit status of the user's media application.
 */
public class AuditStatusLogic extends BaseLogic {

    /**
     * Runs after super(...) completes, since Java evaluates field initializers then.
     */
    private Parcelable params = getCommonParams();

    public AuditStatusLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AuditStatusLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AuditStatusBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory is looked up on each run, through context.
                return ApiFactory.getInstance(context).getAuditStatus(params);
            }
        });
    }
}
