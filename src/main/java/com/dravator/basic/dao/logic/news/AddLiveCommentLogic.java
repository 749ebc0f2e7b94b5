/*
 * Posts a live comment through ApiFactory's addLiveComment and expects a CommonResponse. Its
 * params class lives in the live package, while this logic sits under news.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddLiveCommentLogic extends BaseLogic {

    /**
     * Assigned once per instance after the base constructor. Every invokeLogic call on the same
     * instance reuses this one object.
     */
    private AddLiveCommentParams params = (AddLiveCommentParams) getCommonParams();

    public AddLiveCommentLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public AddLiveCommentLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addLiveComment(params);
            }
        });
    }

}
