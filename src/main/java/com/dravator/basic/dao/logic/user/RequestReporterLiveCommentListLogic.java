/*
 * Requests a page of reporter live comments by running ApiFactory's getReporterLiveCommentList in
 * a task typed for ReporterLiveCommentListResponse. The task is submitted with defaultCallBack and
 * parameters taken at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the comments on a reporter's live.
 */
public class RequestReporterLiveCommentListLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns and kept as a plain Parcelable with no cast. Whatever
     * getCommonParams() returns, including null, reaches the API call.
     */
    private Parcelable params = getCommonParams();

    public RequestReporterLiveCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestReporterLiveCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ReporterLiveCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls ApiFactory directly rather than through getUserDataSource(), and resolves
                // the instance at task run time.
                return ApiFactory.getInstance(context).getReporterLiveCommentList(params);
            }
        });
    }
}
