/*
 * Requests data through ApiFactory.getStationInfo, with the task typed as StationInfoResponse.
 * Construction records the reply channel and captures params, and invokeLogic schedules the single
 * API call through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.StationInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a station's info.
 */
public class RequestStationInfoLogic extends BaseLogic {

    /**
     * Evaluated once per instance, after BaseLogic's constructor has finished.
     */
    private Parcelable params = getCommonParams();

    public RequestStationInfoLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Use this form when replies go to a Messenger instead of a RemoteCallbackList.
     */
    public RequestStationInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<StationInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getStationInfo(params);
            }
        });
    }
}
