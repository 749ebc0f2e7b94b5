/*
 * Fetches all contents of a channel through ApiFactory's getChannelAllContents and expects a
 * NewsContentResult. GetChannelAllContentsV2Logic takes the same params class and differs only in
 * calling getChannelAllContentsV2.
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

public class GetChannelAllContentsLogic extends BaseLogic {

    /**
     * The same GetChannelAllContentsParams type drives both this request and the V2 one. It is
     * cast once, after the base constructor.
     */
    private GetChannelAllContentsParams params = (GetChannelAllContentsParams) getCommonParams();

    public GetChannelAllContentsLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public GetChannelAllContentsLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getChannelAllContents(params);
            }
        });
    }

}
