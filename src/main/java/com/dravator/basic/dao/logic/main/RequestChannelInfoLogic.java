/*
 * Calls ApiFactory.getChannelInfo with the base class's common params from a CallableTask typed
 * ChannelInfoResponse. fireConcurrenceTask receives the task, which is built with defaultCallBack.
 * Whatever the request carries lives inside those params, and this class never reads them.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests one channel's settings by its id.
 */
public class RequestChannelInfoLogic extends BaseLogic {

    /**
     * Taken after the base constructor has run, once per instance.
     */
    private Parcelable params = getCommonParams();

    public RequestChannelInfoLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestChannelInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        // The type argument only names the expected response; call() itself returns Object.
        fireConcurrenceTask(new CallableTask<ChannelInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getChannelInfo(params);
            }
        });
    }
}
