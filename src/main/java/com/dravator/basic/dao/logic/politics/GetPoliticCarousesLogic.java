/*
 * Requests the politics carousel entries, typed as NewsContentResult, from the politics data
 * source. No params are read here: the Bundle only goes to BaseLogic. invokeLogic runs the
 * argument-free getPoliticCarouses inside a CallableTask built with defaultCallBack via
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetPoliticCarousesLogic extends BaseLogic {
    public GetPoliticCarousesLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public GetPoliticCarousesLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The data source is obtained from ApiFactory for this logic's context each time
                // call() runs, rather than being held in a field.
                return ApiFactory.getInstance(GetPoliticCarousesLogic.this.context).getPoliticsDataSource()
                        .getPoliticCarouses();
            }
        });
    }
}
