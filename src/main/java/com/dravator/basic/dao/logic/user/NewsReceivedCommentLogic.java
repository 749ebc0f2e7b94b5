/*
 * Fetches comments received on news items. MyCommentsParams read at construction are passed to
 * ApiFactory's getNewsReceivedComments inside a background task typed to yield a
 * CommentListResult.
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
 * Shares its params type with MediaReceivedCommentLogic; only the ApiFactory method and the result
 * type differ.
 */
public class NewsReceivedCommentLogic extends BaseLogic {
    private MyCommentsParams params;

    public NewsReceivedCommentLogic(Context context, Messenger messenger,
                                    Bundle data) {
        super(context, messenger, data);
        params = (MyCommentsParams) getCommonParams();
    }

    public NewsReceivedCommentLogic(Context context,
                                    RemoteCallbackList callBack,
                                    Bundle data) {
        super(context, callBack, data);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes directly through ApiFactory rather than getUserDataSource, like the media
                // comment variant.
                return ApiFactory.getInstance(context).getNewsReceivedComments(params);
            }
        });

    }
}
