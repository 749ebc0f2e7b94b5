/*
 * Loads a comment list: invokeLogic wraps ApiFactory's getFirstCommentList call, fed with the
 * params field, in a CallableTask that reports to defaultCallBack, and hands it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetFirstCommentListLogic extends BaseLogic {
    /**
     * The initializer runs after the BaseLogic constructor returns, so getCommonParams sees the
     * base state. A params object of another type fails here with ClassCastException, while a null
     * one is kept as null.
     */
    private GetFirstCommentListParams params = (GetFirstCommentListParams) getCommonParams();

    public GetFirstCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetFirstCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getFirstCommentList(params);
            }
        });
    }
}
