/*
 * Follows the same flow as GetChannelAllContentsLogic, sending the same
 * GetChannelAllContentsParams to getChannelAllContentsV2 and expecting the same NewsContentResult
 * type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetChannelAllContentsV2Logic extends BaseLogic {

    /**
     * Filled after super(...) returns from whichever constructor ran; a mismatched params type
     * throws ClassCastException during construction.
     */
    private GetChannelAllContentsParams params = (GetChannelAllContentsParams) getCommonParams();

    public GetChannelAllContentsV2Logic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public GetChannelAllContentsV2Logic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // This is the only line that differs from GetChannelAllContentsLogic; changing it
                // changes which ApiFactory method this class calls.
                return ApiFactory.getInstance(context).getChannelAllContentsV2(params);
            }
        });
    }

}
