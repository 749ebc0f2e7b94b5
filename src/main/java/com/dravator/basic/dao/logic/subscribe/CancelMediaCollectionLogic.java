/*
 * Calls cancelMediaCollection on the object that ApiFactory.getUserDataSource() returns, not on
 * ApiFactory directly. Unlike the other logic classes here, it casts its params to
 * CancelMediaCollectionParams at construction, and invokeLogic schedules the call through
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Removes media contents from the user's collection.
 */
public class CancelMediaCollectionLogic extends BaseLogic {

    /**
     * The cast runs right after BaseLogic's constructor. If getCommonParams() returns any other
     * type, construction throws ClassCastException, while null passes through the cast.
     */
    private CancelMediaCollectionParams params = (CancelMediaCollectionParams) getCommonParams();

    public CancelMediaCollectionLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CancelMediaCollectionLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes through getUserDataSource() rather than a direct ApiFactory method.
                return ApiFactory.getInstance(context).getUserDataSource().cancelMediaCollection(params);
            }
        });
    }
}
