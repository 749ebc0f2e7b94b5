/*
 * Sends a media voice upload by passing an InputQuestionUploadFileParams to the subscribe API's
 * uploadMediaVoice. The response is typed as InputQuestionResponse. The call is deferred into a
 * CallableTask, which invokeLogic hands to fireConcurrenceTask along with defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class UploadMediaVoiceLogic extends BaseLogic {

    /**
     * This is filled after super(...) returns. A null common params survives the cast and is
     * passed to uploadMediaVoice as null.
     */
    private InputQuestionUploadFileParams params = (InputQuestionUploadFileParams) getCommonParams();


    public UploadMediaVoiceLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public UploadMediaVoiceLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<InputQuestionResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .getSubscribeApi()
                        .uploadMediaVoice(params);
            }

        });
    }
}
