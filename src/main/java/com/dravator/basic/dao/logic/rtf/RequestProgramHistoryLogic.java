/*
 * Sends one getProgramHistory request through the rtf API and yields a MessageListResult. It takes
 * the MessageListParams type used by RequestMessageListLogic, and invokeLogic wraps the call in a
 * CallableTask with defaultCallBack.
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

public class RequestProgramHistoryLogic extends BaseLogic {

    private MessageListParams params;

    /**
     * Both constructors cast getCommonParams() to MessageListParams, so the caller must supply
     * that type or construction throws ClassCastException.
     */
    public RequestProgramHistoryLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MessageListParams) getCommonParams();
    }

    public RequestProgramHistoryLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
        params = (MessageListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MessageListResult>(defaultCallBack) {
            @Override
            public MessageListResult call() {
                // Only the API method differs from RequestMessageListLogic: getProgramHistory is
                // called instead of getMessageList.
                return ApiFactory.getInstance(context).getRtfApi().getProgramHistory(params);
            }
        });
    }
}
