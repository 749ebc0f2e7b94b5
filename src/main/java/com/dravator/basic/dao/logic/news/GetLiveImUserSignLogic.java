/*
 * Fetches a NewsLiveUserSigBean via ApiFactory's getLiveImUserSign, passing the params cast from
 * getCommonParams. The request is packaged as a CallableTask for fireConcurrenceTask, and its
 * result is routed to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetLiveImUserSignLogic extends BaseLogic {

    public LiveUserSignParams params = (LiveUserSignParams) getCommonParams();

    public GetLiveImUserSignLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Same as the other constructor, except that the reply channel is a Messenger rather than a
     * RemoteCallbackList. Both forward their arguments to BaseLogic unchanged.
     */
    public GetLiveImUserSignLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsLiveUserSigBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLiveImUserSign(params);
            }
        });
    }
}
