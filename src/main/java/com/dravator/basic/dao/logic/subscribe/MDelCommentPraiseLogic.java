/*
 * Removes a praise from a comment. The MCommentPraiseParams taken from BaseLogic are passed to
 * delCommentPraise, and the CommentPraiseBean it returns becomes the task result. The two
 * constructors differ only in the IPC handle they give to BaseLogic, either a Messenger or a
 * RemoteCallbackList.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 取消评论点赞
 */
public class MDelCommentPraiseLogic extends BaseLogic {

    private MCommentPraiseParams params;

    public MDelCommentPraiseLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MCommentPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is wrapped with defaultCallBack and handed to fireConcurrenceTask. params must
        // already be set at that point, and both constructors set it.
        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().delCommentPraise(params);
            }
        });

    }

    public MDelCommentPraiseLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MCommentPraiseParams) getCommonParams();
    }
}
