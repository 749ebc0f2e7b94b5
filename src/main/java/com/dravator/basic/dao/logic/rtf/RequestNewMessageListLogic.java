/*
 * Sends one getNewMessageList request through the rtf API and yields a MessageListResult. The
 * constructor stores the NewMessageListParams, and invokeLogic hands a CallableTask with
 * defaultCallBack to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestNewMessageListLogic extends BaseLogic {

    private NewMessageListParams params;

    /**
     * Both constructors cast getCommonParams() to NewMessageListParams. Another type throws
     * ClassCastException during construction, and null passes through to the request.
     */
    public RequestNewMessageListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (NewMessageListParams) getCommonParams();
    }

    public RequestNewMessageListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (NewMessageListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The result type is the same MessageListResult that getMessageList returns, though the
        // parameter type differs.
        fireConcurrenceTask(new CallableTask<MessageListResult>(defaultCallBack) {
            @Override
            public MessageListResult call() {
                return ApiFactory.getInstance(context).getRtfApi().getNewMessageList(params);
            }
        });
    }
}
