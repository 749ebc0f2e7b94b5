/*
 * Posts a live comment. AddLiveCommentParams from the bundle's common params are passed directly
 * to ApiFactory's addLiveComment, not through a sub-service, inside a task carrying the inherited
 * default callback and submitted through fireConcurrenceTask. The reply is typed as the generic
 * CommonResponse.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.txlive.AddLiveCommentParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 发表评论
 */
public class AddLiveCommentLogic extends BaseLogic {
    /**
     * Read after the super constructor returns. Params of any other type throw ClassCastException
     * when the logic is created, while null passes the cast.
     */
    private AddLiveCommentParams params = (AddLiveCommentParams) getCommonParams();

    public AddLiveCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<CommonResponse> task = new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public CommonResponse call() {
                // ApiFactory is resolved each time the task executes.
                return ApiFactory.getInstance(context).addLiveComment(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public AddLiveCommentLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
