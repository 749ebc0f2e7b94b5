/*
 * Queries the child comments under a comment with MQueryChildCommentsParams and yields an
 * MNewsCommentListResponse, the same response type MQueryCommentsLogic returns from queryComments.
 * Construction stores the parameters, and invokeLogic submits one task that makes the data-source
 * call.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MQueryChildCommentsLogic extends BaseLogic {

    private MQueryChildCommentsParams params;

    public MQueryChildCommentsLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MQueryChildCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeDataSource().queryChildComments(params);
            }
        });
    }

    /**
     * Works the same as the Messenger constructor, except that a RemoteCallbackList is what
     * reaches BaseLogic. The cast behaves identically.
     */
    public MQueryChildCommentsLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MQueryChildCommentsParams) getCommonParams();
    }
}
