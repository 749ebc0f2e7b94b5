/*
 * Requests a NewsLiveProgramResponse from ApiFactory's getNewsLiveProgram with the
 * NewsLiveProgramParams taken from getCommonParams. The request is built as a CallableTask that
 * reports to defaultCallBack and is started through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NewsLiveProgramLogic extends BaseLogic {
    private NewsLiveProgramParams params = (NewsLiveProgramParams) getCommonParams();

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NewsLiveProgramLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsLiveProgramResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory.getInstance is looked up here on every run, using the context held by
                // BaseLogic, rather than being cached in a field.
                return ApiFactory.getInstance(context).getNewsLiveProgram(params);
            }
        });
    }
}
