/*
 * Fetches a PopNewsBean through ApiFactory's getPopNews using the PopNewsParams from
 * getCommonParams, wrapped in a CallableTask bound to defaultCallBack and submitted via
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.response.news.PopNewsBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PopNewsLogic extends BaseLogic {
    private PopNewsParams params = (PopNewsParams) getCommonParams();

    public PopNewsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public PopNewsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PopNewsBean>(defaultCallBack) {
            // Unlike the sibling tasks, call narrows its return type to PopNewsBean, so the
            // compiler checks that getPopNews returns that type.
            @Override
            public PopNewsBean call() {
                return ApiFactory.getInstance(context).getPopNews(params);
            }
        });
    }
}
