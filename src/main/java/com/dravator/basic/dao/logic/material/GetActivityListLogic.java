/*
 * Fetches the activity list from the material API for a caller reached through either a Messenger
 * or a RemoteCallbackList. The constructor fixes the parameters, and invokeLogic later queues a
 * task that makes the request.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetActivityListLogic extends BaseLogic {

    /**
     * Field initializers run only after super(...) returns, so getCommonParams() sees what the
     * base constructor set up; a params object of any other class throws ClassCastException at
     * construction.
     */
    private ActivityListParams params = (ActivityListParams) getCommonParams();

    public GetActivityListLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public GetActivityListLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ActivityListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getMaterialApi().getActivityList(params);
            }
        });
    }

}
