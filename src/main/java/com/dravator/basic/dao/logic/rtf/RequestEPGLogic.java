/*
 * Sends one getEpg request through the rtf API using EPGParams and yields an EPGResult. The
 * request is wrapped in a CallableTask with defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestEPGLogic extends BaseLogic {

    private EPGParams params;

    /**
     * Both constructors cast getCommonParams() to EPGParams. A mismatched type fails here with
     * ClassCastException.
     */
    public RequestEPGLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (EPGParams) getCommonParams();
    }

    public RequestEPGLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (EPGParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EPGResult>(defaultCallBack) {
            @Override
            public EPGResult call() {
                // The params field is read when call() runs, not when the task is built.
                return ApiFactory.getInstance(context).getRtfApi().getEpg(params);
            }
        });
    }
}
