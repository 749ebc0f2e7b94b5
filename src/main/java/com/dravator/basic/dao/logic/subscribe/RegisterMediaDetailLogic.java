/*
 * Fetches registration detail for a media item via getRegisterMediaDetail and types the task to
 * MediaDetailBean. Parameters come from getCommonParams() when the object is built, and the API
 * call sits inside the CallableTask that invokeLogic fires.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RegisterMediaDetailLogic extends BaseLogic {

    private RegisterMediaDetailParams params;

    public RegisterMediaDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    public RegisterMediaDetailLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (RegisterMediaDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaDetailBean>(defaultCallBack) {

            // call() is declared to return Object, so the MediaDetailBean type argument names the
            // expected result, but the compiler does not check the returned value against it.
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().getRegisterMediaDetail(params);
            }
        });
    }
}
