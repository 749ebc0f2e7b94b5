/*
 * Sends one search request through the rtf API using RTFSearchParams and yields a
 * ChoiceListResult. invokeLogic wraps the request in a CallableTask with defaultCallBack and
 * passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RTFSearchLogic extends BaseLogic {

    private RTFSearchParams params;

    /**
     * Both constructors cast getCommonParams() to RTFSearchParams. A mismatched type throws
     * ClassCastException here, and null passes through to search.
     */
    public RTFSearchLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (RTFSearchParams) getCommonParams();
    }

    public RTFSearchLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (RTFSearchParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Search results share the ChoiceListResult type with the choice-list and all-program-list
        // requests.
        fireConcurrenceTask(new CallableTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public ChoiceListResult call() {
                return ApiFactory.getInstance(context).getRtfApi().search(params);
            }
        });
    }
}
