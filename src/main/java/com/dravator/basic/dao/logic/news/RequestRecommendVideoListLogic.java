/*
 * Calls ApiFactory.getRecommendVideoList from a CallableTask typed NewsContentResult, built with
 * BaseLogic's defaultCallBack and handed to fireConcurrenceTask. The class stores only the common
 * params and never reads or changes them.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests recommended videos.
 */
public class RequestRecommendVideoListLogic extends BaseLogic {

    /**
     * Java runs this initializer after super(...) completes, so base-class state set in the
     * constructor is visible.
     */
    private Parcelable params = getCommonParams();

    public RequestRecommendVideoListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestRecommendVideoListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getRecommendVideoList(params);
            }
        });
    }
}
