/*
 * Runs ApiFactory.getAllLiveList inside a CallableTask typed NewsLiveListResult, built with the
 * inherited defaultCallBack and handed to fireConcurrenceTask. The request Parcelable comes from
 * getCommonParams() and is not read or changed here.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.NewsLiveListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the list of news lives.
 */
public class RequestLiveListLogic extends BaseLogic {

    /**
     * Java runs this after super(...) returns, so it can read what the base constructor stored.
     */
    private Parcelable params = getCommonParams();

    public RequestLiveListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestLiveListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsLiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory is fetched from the inherited context on each run.
                return ApiFactory.getInstance(context).getAllLiveList(params);
            }
        });
    }
}
