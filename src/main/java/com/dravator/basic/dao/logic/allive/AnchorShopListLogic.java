/*
 * Runs ApiFactory's getAnchorShopList, typed as ShopListResponse. invokeLogic puts the call inside
 * a CallableTask tied to defaultCallBack and passes that task to fireConcurrenceTask.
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
 * Requests the goods an anchor sells in a live.
 */
public class AnchorShopListLogic extends BaseLogic {

    /**
     * Set once after super(...) runs in either constructor, so the same params object serves every
     * later invokeLogic call.
     */
    private Parcelable params = getCommonParams();

    public AnchorShopListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public AnchorShopListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ShopListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() returns ApiFactory's result unchanged.
                return ApiFactory.getInstance(context).getAnchorShopList(params);
            }
        });
    }
}
