/*
 * Calls ApiFactory.getLiveCommentList inside a CallableTask typed LiveCommentListResult from the
 * live response package, though the class sits in the news logic package. The task carries
 * BaseLogic's defaultCallBack into fireConcurrenceTask, and the params are passed through unread.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.live.LiveCommentListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of a live's comments.
 */
public class RequestLiveCommentListLogic extends BaseLogic {

    /**
     * Set once per instance, after the base constructor runs on either constructor path.
     */
    private Parcelable params = getCommonParams();

    public RequestLiveCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestLiveCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveCommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getLiveCommentList(params);
            }
        });
    }
}
