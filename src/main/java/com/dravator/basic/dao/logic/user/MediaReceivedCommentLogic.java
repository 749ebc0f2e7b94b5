/*
 * Fetches comments received on media items off the caller's thread. A constructor casts the base
 * class's common params to MyCommentsParams, and invokeLogic later hands a task to
 * fireConcurrenceTask that queries ApiFactory with them.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class MediaReceivedCommentLogic extends BaseLogic {
    private MyCommentsParams params;

    public MediaReceivedCommentLogic(Context context, Messenger messenger,
                              Bundle data) {
        super(context, messenger, data);
        // A null params passes the cast unchanged, while an object of another type throws
        // ClassCastException here.
        params = (MyCommentsParams) getCommonParams();
    }

    public MediaReceivedCommentLogic(Context context,
                             RemoteCallbackList callBack,
                             Bundle data) {
        super(context, callBack, data);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MediaCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // This is called on ApiFactory itself, not on a data source. Both params and
                // context are read when call runs.
                return ApiFactory.getInstance(context).getMediaReceivedComments(params);
            }
        });

    }
}
