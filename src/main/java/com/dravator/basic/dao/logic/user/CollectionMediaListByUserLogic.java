/*
 * Requests a page of collected media by running getCollectionMedia on ApiFactory's user data
 * source inside a CollectionMediaResponse task. The task is submitted through fireConcurrenceTask
 * with defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the user's collected media contents.
 */
public class CollectionMediaListByUserLogic extends BaseLogic {

    /**
     * Cast to MineCollectionParams once the superclass constructor returns, sharing that type with
     * the collected-news request. A mismatched type throws ClassCastException at construction.
     */
    private MineCollectionParams params = (MineCollectionParams) getCommonParams();

    public CollectionMediaListByUserLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CollectionMediaListByUserLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CollectionMediaResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The user data source is fetched from the ApiFactory singleton at call time.
                return ApiFactory.getInstance(context).getUserDataSource().getCollectionMedia(params);
            }
        });
    }
}
