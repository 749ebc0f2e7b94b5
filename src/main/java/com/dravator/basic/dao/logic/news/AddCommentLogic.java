/*
 * Posts a comment through ApiFactory's addComment using AddCommentParams, with AddCommentResponse
 * as the task's declared result type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddCommentLogic extends BaseLogic {

    private AddCommentParams params = (AddCommentParams) getCommonParams();

    /**
     * This constructor uses a Messenger reply channel. The params field is set only after this
     * super call completes, because Java runs field initializers after the superclass constructor.
     */
    public AddCommentLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public AddCommentLogic(Context context, RemoteCallbackList callbacks, Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AddCommentResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // A fresh ApiFactory lookup is made on each run, using the context held by the
                // base class.
                return ApiFactory.getInstance(context).addComment(params);
            }
        });
    }

}
