/*
 * Fetches a NewsContentResult from ApiFactory's getTopicAudioList, feeding it the
 * GetTopicAudioAroundParams held by the base class. The request runs inside a CallableTask given
 * to fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetTopicAudioListLogic extends BaseLogic {
    private GetTopicAudioAroundParams params = (GetTopicAudioAroundParams) getCommonParams();

    public GetTopicAudioListLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public GetTopicAudioListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            // The override returns Object, so the compiler does not tie this value to the
            // NewsContentResult type argument.
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getTopicAudioList(params);
            }
        });
    }

}
