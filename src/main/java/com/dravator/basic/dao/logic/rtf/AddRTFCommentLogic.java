/*
 * Sends one addRtfComment request through the rtf API and yields a CommonResponse. The constructor
 * captures the AddRTFCommandParams, and invokeLogic wraps the request in a CallableTask with
 * defaultCallBack for fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddRTFCommentLogic extends BaseLogic {

    private AddRTFCommandParams params;

    /**
     * Both constructors cast getCommonParams() to AddRTFCommandParams. Any other type throws
     * ClassCastException during construction, and null reaches addRtfComment unchanged.
     */
    public AddRTFCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (AddRTFCommandParams) getCommonParams();
    }

    public AddRTFCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (AddRTFCommandParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The CommonResponse type argument matches addRtfComment's return type, which is what
        // call() must return.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return ApiFactory.getInstance(context).getRtfApi().addRtfComment(params);
            }
        });
    }
}
