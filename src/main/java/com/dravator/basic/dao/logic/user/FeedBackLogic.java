/*
 * Sends FeedBackParams to the user API's submitFeedBack. The call is wrapped in a CallableTask
 * typed to CommonResponse and handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.FeedBackParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class FeedBackLogic extends BaseLogic {
    private FeedBackParams params;

    public FeedBackLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (FeedBackParams) getCommonParams();
    }

    public FeedBackLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        this.params = (FeedBackParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Besides the params, this call passes the inherited uploadProcessCallback. It is
                // the only request in these files that takes a second argument. What that callback
                // receives is decided by submitFeedBack.
                return ApiFactory.getInstance(context).getUserApi().submitFeedBack(params, uploadProcessCallback);
            }
        };
        fireConcurrenceTask(callable);
    }
}
