/*
 * Runs ApiFactory's getLiveGiftList with the common params, expecting a GiftListResponse.
 * invokeLogic wraps the call in a CallableTask built on defaultCallBack and hands it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the gifts that can be sent in a live.
 */
public class LiveGiftListLogic extends BaseLogic {

    /**
     * The field initialiser runs after BaseLogic's constructor, so the params come from whatever
     * that constructor was given.
     */
    private Parcelable params = getCommonParams();

    public LiveGiftListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public LiveGiftListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GiftListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() returns the ApiFactory result as is, with no checks of its own.
                return ApiFactory.getInstance(context).getLiveGiftList(params);
            }
        });
    }
}
