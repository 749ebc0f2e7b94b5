/*
 * Requests a NewsContentResult from ApiFactory's getPartyRecommNews with the NewsRecommParams cast
 * from getCommonParams. invokeLogic packages the call as a CallableTask that reports to
 * defaultCallBack and submits it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PartyRecommNewsLogic extends BaseLogic {
    /**
     * The field is public and mutable, so code holding this instance can swap the params before
     * the task runs. call reads the field at run time, so the swap takes effect.
     */
    public NewsRecommParams params = (NewsRecommParams) getCommonParams();

    public PartyRecommNewsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public PartyRecommNewsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getPartyRecommNews(params);
            }
        });
    }
}
