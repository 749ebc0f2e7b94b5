/*
 * Requests a page of the user's comments via getComments on ApiFactory's user data source, inside
 * a task declared for CommentListResult. The task is fired with defaultCallBack and the parameters
 * captured at construction.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of the user's comments.
 */
public class RequestMyCommentListLogic extends BaseLogic {

    /**
     * Cast to MyCommentsParams after the superclass constructor has finished. A mismatched type
     * makes creating this logic throw ClassCastException, while null is accepted.
     */
    private MyCommentsParams params = (MyCommentsParams) getCommonParams();

    public RequestMyCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestMyCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    /**
     * Each invocation wraps the same params in a new task. The request happens only inside call().
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getUserDataSource().getComments(params);
            }
        });
    }
}
