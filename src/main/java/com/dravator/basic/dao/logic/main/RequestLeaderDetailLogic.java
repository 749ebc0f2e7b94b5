/*
 * Wraps ApiFactory.getLeaderDetail in a CallableTask whose type argument is LeaderDetailBean,
 * built with the inherited defaultCallBack and passed to fireConcurrenceTask. Both constructors
 * only forward to BaseLogic, and the params field is the sole state added.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a leader's detail.
 */
public class RequestLeaderDetailLogic extends BaseLogic {

    /**
     * Java runs this initializer after super(...) returns, so getCommonParams() can rely on the
     * base constructor's work.
     */
    private Parcelable params = getCommonParams();

    public RequestLeaderDetailLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestLeaderDetailLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LeaderDetailBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLeaderDetail(params);
            }
        });
    }
}
