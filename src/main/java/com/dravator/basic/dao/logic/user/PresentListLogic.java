/*
 * Fetches the present list. MyAccountListParams read from the common params are passed to
 * getPresentList on the user data source, inside a background task whose declared result is a
 * PresentListResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class PresentListLogic extends BaseLogic {
    /**
     * Assigned in both constructors and read only inside call, so it is set before invokeLogic can
     * run.
     */
    private MyAccountListParams params;

    public PresentListLogic(Context context, Messenger messenger,
                            Bundle data) {
        super(context, messenger, data);
        params = (MyAccountListParams) getCommonParams();
    }

    public PresentListLogic(Context context,
                            RemoteCallbackList callBack,
                            Bundle data) {
        super(context, callBack, data);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument names the expected response; call itself returns Object.
        fireConcurrenceTask(new CallableTask<PresentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getPresentList(params);
            }
        });

    }
}
