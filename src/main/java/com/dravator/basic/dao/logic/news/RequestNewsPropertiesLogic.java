/*
 * Wraps ApiFactory.getNewsProperties in a CallableTask typed NewsPropertiesResult, built with the
 * inherited defaultCallBack and handed to fireConcurrenceTask. Which contents are covered is up to
 * the params object, which this class passes along without reading.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests the read, praise and comment counts of contents.
 */
public class RequestNewsPropertiesLogic extends BaseLogic {

    /**
     * Set after the base constructor runs, in either constructor.
     */
    private Parcelable params = getCommonParams();

    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestNewsPropertiesLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPropertiesResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The factory comes from the inherited context at the moment call() runs.
                return ApiFactory.getInstance(context).getNewsProperties(params);
            }
        });
    }
}
