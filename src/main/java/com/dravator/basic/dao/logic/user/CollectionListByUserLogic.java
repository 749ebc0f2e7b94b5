/*
 * Requests a page of collected news by calling getCollectionNews on ApiFactory's user data source
 * inside a task typed for CollectionResponse. The task is fired with defaultCallBack and the
 * parameters fixed at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the user's collected news.
 */
public class CollectionListByUserLogic extends BaseLogic {

    /**
     * Uses MineCollectionParams, the same type as the collected-media request. The cast runs after
     * super(...) and throws ClassCastException if getCommonParams() returns another type.
     */
    private MineCollectionParams params = (MineCollectionParams) getCommonParams();

    public CollectionListByUserLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CollectionListByUserLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CollectionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The outer instance's context and params are read when the task executes.
                return ApiFactory.getInstance(context).getUserDataSource().getCollectionNews(params);
            }
        });
    }
}
