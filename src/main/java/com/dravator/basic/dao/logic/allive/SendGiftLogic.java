/*
 * invokeLogic calls ApiFactory's sendGift with the common params, expecting a SendGiftResponse.
 * The call is placed in a CallableTask on defaultCallBack and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.SendGiftResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Sends a gift in a live.
 */
public class SendGiftLogic extends BaseLogic {

    /**
     * Filled in after the BaseLogic constructor returns, so getCommonParams runs once super has
     * taken the extras.
     */
    private Parcelable params = getCommonParams();

    public SendGiftLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public SendGiftLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() passes ApiFactory's result on unchanged.
                return ApiFactory.getInstance(context).sendGift(params);
            }
        });
    }
}
