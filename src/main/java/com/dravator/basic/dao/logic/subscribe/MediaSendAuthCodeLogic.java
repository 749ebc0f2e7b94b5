/*
 * Requests that a verification code be sent, passing MediaSendAuthCodeParams to sendAuthCode and
 * returning its reply, typed as GetMissiveUrlResponse, from the task. Both constructors perform
 * the parameter cast, so params is ready when invokeLogic runs.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description:  发送验证码<br>
 */
public class MediaSendAuthCodeLogic extends BaseLogic {

    private MediaSendAuthCodeParams params;

    public MediaSendAuthCodeLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // Each invokeLogic call submits a new task, so calling it again submits another
        // sendAuthCode request.
        fireConcurrenceTask(new CallableTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().sendAuthCode(params);
            }
        });
    }

    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }
}
