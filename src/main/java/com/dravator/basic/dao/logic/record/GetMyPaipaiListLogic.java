/*
 * Sends one getMyPaipaiList request, built from GetMyPaipaiParams, and yields a NewsContentResult.
 * invokeLogic wraps the request in a CallableTask with defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取我的拍拍task
 */
public class GetMyPaipaiListLogic extends BaseLogic {
    private GetMyPaipaiParams params;

    /**
     * The constructor pair differs only in the reply channel handed to the superclass. Each casts
     * the common params to GetMyPaipaiParams, so a different type fails here.
     */
    public GetMyPaipaiListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (GetMyPaipaiParams) getCommonParams();
    }

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (GetMyPaipaiParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task's type argument must match getMyPaipaiList's return type, NewsContentResult,
        // for call() to compile.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                return ApiFactory.getInstance(context).getMyPaipaiList(params);
            }
        });
    }
}
