/*
 * Fetches an audio list through ApiFactory's getAudioList and expects it as a NewsContentResult,
 * the result type shared by several news logics.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetAudioListLogic extends BaseLogic {

    private GetAudioListParams params = (GetAudioListParams) getCommonParams();

    public GetAudioListLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    /**
     * This is the second entry point, for callbacks held in a RemoteCallbackList. Both
     * constructors leave params to the field initializer.
     */
    public GetAudioListLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // No paging or filtering happens here; whatever GetAudioListParams carries goes
                // straight to the API.
                return ApiFactory.getInstance(context).getAudioList(params);
            }
        });
    }

}
