/*
 * Sends ApiFactory.editReservation with the instance's common params, with the task typed as
 * CommonResponse. The shape matches the add-reservation logic, and only the API method differs.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Changes a reservation.
 */
public class RequestEditReservationLogic extends BaseLogic {

    /**
     * Read once, after BaseLogic's constructor, and reused by every invokeLogic call on this
     * instance.
     */
    private Parcelable params = getCommonParams();

    public RequestEditReservationLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Messenger form of the constructor; context and extras go to BaseLogic as given.
     */
    public RequestEditReservationLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).editReservation(params);
            }
        });
    }
}
