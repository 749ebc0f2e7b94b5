/*
 * Calls ApiFactory.sendLivePresent from a CallableTask declared for SendGiftResponse, which comes
 * from the allive response package rather than live. The task carries BaseLogic's defaultCallBack
 * into fireConcurrenceTask, and the params come from the base class once and are forwarded as is.
 */
package com.dravator.basic.dao.logic.live;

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
 * Gives a present in a news live.
 */
public class NewsSendGiftLogic extends BaseLogic {

    /**
     * Runs after the chosen super(...) call returns, so base-class state is in place.
     */
    private Parcelable params = getCommonParams();

    public NewsSendGiftLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NewsSendGiftLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).sendLivePresent(params);
            }
        });
    }
}
