/*
 * Retrieves a PraisedCollectedResponse through ApiFactory's getPraisedCollectedNews, with the
 * subscribe CommonParams from getCommonParams as input. The call is wrapped in a CallableTask that
 * reports to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetPraisedCollectedNewsLogic extends BaseLogic {
    /**
     * The field is typed as the shared CommonParams rather than a request-specific class, so any
     * params object of that type or of a subclass passes the cast.
     */
    private CommonParams params = (CommonParams) getCommonParams();

    public GetPraisedCollectedNewsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetPraisedCollectedNewsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PraisedCollectedResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getPraisedCollectedNews(params);
            }
        });
    }
}
