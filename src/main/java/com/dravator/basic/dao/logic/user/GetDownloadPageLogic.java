/*
 * Requests the download page from the user API with no request params, since neither constructor
 * reads getCommonParams. invokeLogic wraps the parameterless getDownloadPage call in a
 * CallableTask typed to GetDownloadPageResult and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetDownloadPageLogic extends BaseLogic {
    public GetDownloadPageLogic(Context mContext, Messenger mMessenger, Bundle data) {
        super(mContext, mMessenger, data);
    }

    /**
     * The Bundle is still handed to the base class even though this logic reads nothing from it.
     */
    public GetDownloadPageLogic(Context mContext, RemoteCallbackList mCallbackList, Bundle data) {
        super(mContext, mCallbackList, data);
    }

    @Override
    public void invokeLogic() {
        CallableTask callable = new CallableTask<GetDownloadPageResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserApi().getDownloadPage();
            }
        };
        fireConcurrenceTask(callable);
    }
}
