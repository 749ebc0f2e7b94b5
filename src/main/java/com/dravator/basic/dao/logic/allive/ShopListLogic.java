/*
 * Runs ApiFactory's getShopList with the common params, typed as ShopListResponse. The call is
 * wrapped in a CallableTask that is built on defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.ShopListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the goods of a shop.
 */
public class ShopListLogic extends BaseLogic {

    /**
     * Initialised right after super(...) in both constructors, so the params are fixed for this
     * instance before invokeLogic can run.
     */
    private Parcelable params = getCommonParams();

    public ShopListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public ShopListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ShopListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory's answer is returned as is.
                return ApiFactory.getInstance(context).getShopList(params);
            }
        });
    }
}
