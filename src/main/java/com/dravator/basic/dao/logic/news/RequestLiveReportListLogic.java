/*
 * Calls ApiFactory.getLiveReportList inside a CallableTask typed LiveReportListResult, built with
 * BaseLogic's defaultCallBack and passed to fireConcurrenceTask. The one field holds the common
 * params, forwarded without change.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.LiveReportListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of a live's reports.
 */
public class RequestLiveReportListLogic extends BaseLogic {

    /**
     * Evaluated after super(...) completes, which either constructor does before its own body, so
     * the base class is set up first.
     */
    private Parcelable params = getCommonParams();

    public RequestLiveReportListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestLiveReportListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveReportListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLiveReportList(params);
            }
        });
    }
}
