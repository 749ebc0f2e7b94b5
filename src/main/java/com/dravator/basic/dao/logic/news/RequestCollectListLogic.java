/*
 * Calls ApiFactory.getCollectList with the inherited params from inside a CallableTask typed
 * CollectListResult. The task is built with BaseLogic's defaultCallBack and passed to
 * fireConcurrenceTask, and the params object goes through without being read here.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CollectListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the user's collected news.
 */
public class RequestCollectListLogic extends BaseLogic {

    /**
     * Evaluated right after whichever super(...) call runs, so base-class state is ready.
     */
    private Parcelable params = getCommonParams();

    public RequestCollectListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestCollectListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CollectListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getCollectList(params);
            }
        });
    }
}
