/*
 * Sends one getMessageList request through the rtf API and yields a MessageListResult. The
 * constructor captures the MessageListParams, and invokeLogic defers the request to a CallableTask
 * that fireConcurrenceTask runs with defaultCallBack.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestMessageListLogic extends BaseLogic {

    private MessageListParams params;

    /**
     * The constructor pair differs only in the reply channel given to super. Each casts to
     * MessageListParams, a type also used by RequestProgramHistoryLogic.
     */
    public RequestMessageListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MessageListParams) getCommonParams();
    }

    public RequestMessageListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MessageListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MessageListResult>(defaultCallBack) {
            @Override
            public MessageListResult call() {
                // A fresh getInstance(context) lookup supplies the rtf API each time call() runs.
                return ApiFactory.getInstance(context).getRtfApi().getMessageList(params);
            }
        });
    }
}
