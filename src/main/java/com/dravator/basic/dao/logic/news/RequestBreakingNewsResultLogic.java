/*
 * Fetches a NewsContentResult from ApiFactory's getBreakingNewsResult, which takes no arguments,
 * so unlike its siblings this class reads no params from getCommonParams. The request runs as a
 * CallableTask bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestBreakingNewsResultLogic extends BaseLogic {
    public RequestBreakingNewsResultLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestBreakingNewsResultLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        // The constructor extras go only to BaseLogic; this task sends the same argument-free
        // request whatever they hold.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getBreakingNewsResult();
            }
        });
    }
}
