/*
 * Asks ApiFactory's getNewsBySiteCode for a NewsContentResult, using the params supplied through
 * getCommonParams. invokeLogic builds a CallableTask bound to defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetNewsBySiteCodeLogic extends BaseLogic {
    private GetNewsBySiteCodeParams params = (GetNewsBySiteCodeParams) getCommonParams();

    public GetNewsBySiteCodeLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetNewsBySiteCodeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The anonymous task holds a reference to this instance, so context and params are
                // read when call runs, not when the task is created.
                return ApiFactory.getInstance(context).getNewsBySiteCode(params);
            }
        });
    }
}
