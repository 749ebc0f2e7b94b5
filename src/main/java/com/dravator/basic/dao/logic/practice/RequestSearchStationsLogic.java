/*
 * Runs a search through ApiFactory.searchStations, typed as SearchResponse. The only argument
 * passed is params, captured once when the instance is built. invokeLogic places the API call in a
 * CallableTask and fires it.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.SearchResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Searches practice stations.
 */
public class RequestSearchStationsLogic extends BaseLogic {

    /**
     * Runs after BaseLogic's constructor, since field initializers follow super(...).
     */
    private Parcelable params = getCommonParams();

    public RequestSearchStationsLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestSearchStationsLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SearchResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory is obtained when call() executes, not earlier.
                return ApiFactory.getInstance(context).searchStations(params);
            }
        });
    }
}
