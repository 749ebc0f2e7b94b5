/*
 * Sends ApiFactory's deleteNormalCommentPraise request with NormalCommentPraiseParams, the same
 * params type the add-praise request uses. The CommentPraiseBean outcome is routed through a
 * CallableTask given to fireConcurrenceTask with defaultCallBack.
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

public class NormalCommentDelPraiseLogic extends BaseLogic {
    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    public NormalCommentDelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NormalCommentDelPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Only the ApiFactory method differs from the addNormalCommentPraise task. The
                // params type and callback wiring are identical, so one params object can drive
                // either call.
                return ApiFactory.getInstance(context).deleteNormalCommentPraise(params);
            }
        });
    }
}
