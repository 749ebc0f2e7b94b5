/*
 * Sends ApiFactory.getNewsDetail the common params narrowed to NewsDetailParams. The call runs
 * inside a CallableTask typed NewsDetailResult, built with the inherited defaultCallBack and
 * handed to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests an article's detail.
 */
public class RequestNewsDetailLogic extends BaseLogic {

    /**
     * Runs after super(...) returns. The cast throws ClassCastException during construction if the
     * common params are another Parcelable type, while null passes the cast.
     */
    private NewsDetailParams params = (NewsDetailParams) getCommonParams();

    public RequestNewsDetailLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestNewsDetailLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getNewsDetail(params);
            }
        });
    }
}
