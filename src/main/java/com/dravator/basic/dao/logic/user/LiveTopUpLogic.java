/*
 * Sends a liveTopUp request to the user API with LiveTopUpParams. The result is typed as
 * PayResponse, the same type the content payment request uses. The call runs inside a CallableTask
 * handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LiveTopUpLogic extends BaseLogic {
    private LiveTopUpParams params;

    public LiveTopUpLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        // A params object of any other type fails this cast with ClassCastException while the
        // logic is being constructed.
        params = (LiveTopUpParams) getCommonParams();
    }

    public LiveTopUpLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        params = (LiveTopUpParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().liveTopUp(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
