/*
 * Queries comments with MQueryCommentsParams and returns the MNewsCommentListResponse from
 * queryComments as the result of a task passed to fireConcurrenceTask. Either constructor fills
 * the parameter field before invokeLogic can be called on the instance.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MQueryCommentsLogic extends BaseLogic {

    private MQueryCommentsParams params;

    public MQueryCommentsLogic(Context context, Messenger rProxy, Bundle bundle) {
        super(context, rProxy, bundle);
        params = (MQueryCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call is declared to return Object, and the queryComments result is returned as
                // is, with no conversion or check.
                return ApiFactory.getInstance(context).getSubscribeDataSource().queryComments(params);
            }
        });
    }

    public MQueryCommentsLogic(Context context, RemoteCallbackList rList, Bundle bundle) {
        super(context, rList, bundle);
        params = (MQueryCommentsParams) getCommonParams();
    }
}
