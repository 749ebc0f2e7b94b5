/*
 * Loads channel list content as a NewsContentResult. Unlike the other tasks, call goes through
 * ApiFactory's getNewsApi and then getChannelListContent, passing the NewsContentListParams from
 * getCommonParams inside a CallableTask bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestChannelListContentLogic extends BaseLogic {
    private NewsContentListParams requestParam = (NewsContentListParams) getCommonParams();

    public RequestChannelListContentLogic(Context context,RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public RequestChannelListContentLogic(Context context,Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // getNewsApi is called on every run, so the task uses whatever object ApiFactory
                // returns at that moment rather than one captured at construction.
                return ApiFactory.getInstance(context).getNewsApi().getChannelListContent(requestParam);
            }
        });
    }
}
