/*
 * Loads the service list through getAppService on ApiFactory's user data source, inside a task
 * typed for AppServiceResult. The task is fired with defaultCallBack using parameters fixed at
 * construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the service list with its levels.
 */
public class RequestAppServiceLogic extends BaseLogic {

    /**
     * Cast to ServiceParams once super(...) returns. If getCommonParams() yields another type,
     * construction throws ClassCastException, while a null is handed on unchanged.
     */
    private ServiceParams params = (ServiceParams) getCommonParams();

    public RequestAppServiceLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestAppServiceLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AppServiceResult>(defaultCallBack) {
            @Override
            public Object call() {
                // call() returns Object, so the AppServiceResult type argument is declared on the
                // task rather than checked here.
                return ApiFactory.getInstance(context).getUserDataSource().getAppService(params);
            }
        });
    }
}
