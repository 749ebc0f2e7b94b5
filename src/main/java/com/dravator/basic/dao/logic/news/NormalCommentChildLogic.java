/*
 * Loads child comments: ApiFactory's getNormalCommentChild is called with the
 * GetChildCommentListParams from getCommonParams and yields a CommentListResult. This is the same
 * result type as getFirstCommentList, and it is delivered via a CallableTask bound to
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NormalCommentChildLogic extends BaseLogic {
    /**
     * A null from getCommonParams passes the cast and is handed on to getNormalCommentChild
     * unchanged.
     */
    private GetChildCommentListParams params = (GetChildCommentListParams) getCommonParams();

    public NormalCommentChildLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NormalCommentChildLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getNormalCommentChild(params);
            }
        });
    }
}
