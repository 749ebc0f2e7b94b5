/*
 * Calls ApiFactory.getCommentList from a CallableTask typed CommentListResult, built with
 * defaultCallBack and given to fireConcurrenceTask. Live comments go through a separate class with
 * LiveCommentListResult, and the request object here is the Parcelable from getCommonParams().
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CommentListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of a content's comments.
 */
public class RequestCommentListLogic extends BaseLogic {

    /**
     * Captured once per instance, after the base constructor has returned.
     */
    private Parcelable params = getCommonParams();

    public RequestCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Anything getCommentList throws propagates out of call() unchanged.
                return ApiFactory.getInstance(context).getCommentList(params);
            }
        });
    }
}
