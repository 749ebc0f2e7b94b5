/*
 * Asks whether a merge is needed by calling isNeedMerge on ApiFactory's user data source in a task
 * typed for IsNeedMergeResult. The task is submitted with defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Asks whether binding the phone merges two accounts.
 */
public class RequestIsNeedMergeLogic extends BaseLogic {

    /**
     * The cast runs after BaseLogic's constructor in either overload. Anything other than
     * IsNeedMergeParams throws ClassCastException there, and null is passed through.
     */
    private IsNeedMergeParams params = (IsNeedMergeParams) getCommonParams();

    public RequestIsNeedMergeLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestIsNeedMergeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IsNeedMergeResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The field is read through the enclosing instance when call() runs, not when the
                // task object is created.
                return ApiFactory.getInstance(context).getUserDataSource().isNeedMerge(params);
            }
        });
    }
}
