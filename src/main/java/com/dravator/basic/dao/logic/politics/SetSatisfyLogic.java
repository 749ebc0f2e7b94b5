/*
 * Submits a satisfaction rating through the politics data source. Construction forwards to
 * BaseLogic and casts its common params to SetSatisfyParams. invokeLogic wraps the setSatisfy call
 * in a CallableTask built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class SetSatisfyLogic extends BaseLogic {
    private SetSatisfyParams params = (SetSatisfyParams) getCommonParams();

    /**
     * Both constructors only forward to BaseLogic; the params field is filled from getCommonParams
     * once they return.
     */
    public SetSatisfyLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public SetSatisfyLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(SetSatisfyLogic.this.context).getPoliticsDataSource()
                        .setSatisfy(SetSatisfyLogic.this.params);
            }
        });
    }
}
