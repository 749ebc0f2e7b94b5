/*
 * Loads a page through ApiFactory.getProgramCommentList, typed as RftProgramCommentResult. The
 * constructors forward context, the reply channel and extras to BaseLogic. params is then
 * captured, and invokeLogic wraps the API call in a CallableTask and fires it.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Requests a page of an on-demand programme's comments.
 */
public class RequestProgramCommentListLogic extends BaseLogic {

    /**
     * Set after super(...) returns, and every invokeLogic call on this instance sends this same
     * object.
     */
    private Parcelable params = getCommonParams();

    public RequestProgramCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    /**
     * Messenger-based alternative to the RemoteCallbackList constructor.
     */
    public RequestProgramCommentListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RftProgramCommentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getProgramCommentList(params);
            }
        });
    }
}
