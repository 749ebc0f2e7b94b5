/*
 * Sends ContentPayParams to the user API's payContentOrder and types the result as PayResponse.
 * invokeLogic wraps the call in a CallableTask bound to defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.ContentPayParams;
import com.dravator.basic.dao.model.response.user.PayResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaContentPayLogic extends BaseLogic {
    private ContentPayParams params;

    public MediaContentPayLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
        this.params = (ContentPayParams) getCommonParams();
    }

    public MediaContentPayLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
        // Both constructors cast the same common params, and only the reply channel given to the
        // base class differs. invokeLogic behaves the same whichever constructor is used.
        this.params = (ContentPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().payContentOrder(params);
            }
        };
        fireConcurrenceTask(callable);
    }
}
