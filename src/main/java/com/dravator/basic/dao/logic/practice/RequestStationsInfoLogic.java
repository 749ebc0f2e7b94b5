/*
 * Fetches a single record via ApiFactory.getStationsInfo, typed as StationBean rather than a
 * response wrapper. The request params are captured once, and invokeLogic wraps the call in a
 * CallableTask built with defaultCallBack and passes it on.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.StationBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a station's details.
 */
public class RequestStationsInfoLogic extends BaseLogic {

    /**
     * Initialized after BaseLogic's constructor completes.
     */
    private Parcelable params = getCommonParams();

    public RequestStationsInfoLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestStationsInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<StationBean>(defaultCallBack) {
            @Override
            public Object call() {
                // getStationsInfo, plural, is a different API method from getStationInfo, and the
                // two tasks use different result types.
                return ApiFactory.getInstance(context).getStationsInfo(params);
            }
        });
    }
}
