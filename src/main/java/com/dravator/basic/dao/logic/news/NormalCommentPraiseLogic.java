/*
 * Sends ApiFactory's addNormalCommentPraise request using the NormalCommentPraiseParams from
 * getCommonParams. invokeLogic wraps it in a CallableTask typed for CommentPraiseBean and tied to
 * defaultCallBack, then submits it via fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NormalCommentPraiseLogic extends BaseLogic {
    /**
     * The field is initialized once per instance, after BaseLogic's constructor, so the task reads
     * whatever object getCommonParams returned at construction and never a later one.
     */
    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    public NormalCommentPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NormalCommentPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addNormalCommentPraise(params);
            }
        });
    }
}
