/*
 * Requests a payment validation code. MediaSendAuthCodeParams taken from the base class's common
 * params are passed to sendPayValidationCode on the subscribe data source, inside a background
 * task whose declared result is a GetMissiveUrlResponse.
 */
package com.dravator.basic.dao.logic.user;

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
 * Sits with the user logic classes but uses params and response types from the subscribe model
 * packages.
 */
public class PayValidationCodeLogic extends BaseLogic {
    private MediaSendAuthCodeParams params;

    public PayValidationCodeLogic(Context context, Messenger messenger,
                                  Bundle data) {
        super(context, messenger, data);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    public PayValidationCodeLogic(Context context,
                                  RemoteCallbackList callBack,
                                  Bundle data) {
        super(context, callBack, data);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the other payment calls here, this goes through getSubscribeDataSource
                // rather than getUserDataSource.
                return ApiFactory.getInstance(context).getSubscribeDataSource().sendPayValidationCode(params);
            }
        });

    }
}
