/*
 * Sends one getImUserSign request through the rtf API and yields a NewsLiveUserSigBean. The
 * constructor fills params from the common params, and invokeLogic hands a CallableTask with
 * defaultCallBack to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取IM直播sign
 */
public class GetRftImUserSignLogic extends BaseLogic {
    /**
     * This field is public and is read inside call() at execution time, so a value assigned
     * between construction and the task running is the one sent.
     */
    public LiveUserSignParams params;

    /**
     * Both constructors cast to LiveUserSignParams and differ only in the reply channel.
     */
    public GetRftImUserSignLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (LiveUserSignParams) getCommonParams();
    }

    public GetRftImUserSignLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (LiveUserSignParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsLiveUserSigBean>(defaultCallBack) {
            @Override
            public NewsLiveUserSigBean call() {
                return ApiFactory.getInstance(context).getRtfApi().getImUserSign(params);
            }
        });
    }
}
