/*
 * Requests the services without children through getServiceNoChild on ApiFactory's user data
 * source, inside a task declared for ServiceNoChildResult. The task is fired with defaultCallBack
 * and parameters captured at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the services of a group without children.
 */
public class RequestServiceNoChildLogic extends BaseLogic {

    /**
     * Cast to ServiceNoChildParams after the BaseLogic constructor runs. A different runtime type
     * throws ClassCastException during construction, and null is forwarded unchanged.
     */
    private ServiceNoChildParams params = (ServiceNoChildParams) getCommonParams();

    public RequestServiceNoChildLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestServiceNoChildLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ServiceNoChildResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The ApiFactory instance and its data source are looked up only when the task
                // executes.
                return ApiFactory.getInstance(context).getUserDataSource().getServiceNoChild(params);
            }
        });
    }
}
