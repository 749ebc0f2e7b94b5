/*
 * Fetches a live comment list. GetLiveCommentParams from the bundle's common params are handed to
 * ApiFactory's getLiveComment inside a CallableTask built with the inherited default callback and
 * submitted through fireConcurrenceTask; the result is typed as CommentListResponse.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.txlive.GetLiveCommentParams;
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 评论列表
 */
public class GetCommentlLogic extends BaseLogic {
    /**
     * Initialised after the base constructor, so it sees the params the base took from the bundle.
     * A mismatched type throws ClassCastException during construction.
     */
    private GetLiveCommentParams params = (GetLiveCommentParams) getCommonParams();

    public GetCommentlLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        CallableTask<CommentListResponse> task = new CallableTask<CommentListResponse>(defaultCallBack) {

            @Override
            public CommentListResponse call() {
                // The factory lookup happens when the task runs, not at construction.
                return ApiFactory.getInstance(context).getLiveComment(params);
            }
        };
        fireConcurrenceTask(task);
    }

    public GetCommentlLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
