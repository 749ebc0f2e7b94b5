/*
 * Registers a media item through the subscribe API, with the task typed to MediaIdCreateResponse.
 * Unlike its neighbours it reads the generic CommonParams from the subscribe params package rather
 * than a request-specific params class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RegisterMediaLogic extends BaseLogic {

    private CommonParams params;

    public RegisterMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The params are cast once here and kept for the life of the object, so every later
        // invokeLogic call reuses the same instance.
        params = (CommonParams) getCommonParams();
    }

    public RegisterMediaLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaIdCreateResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().registerMedia(params);
            }
        });
    }
}
