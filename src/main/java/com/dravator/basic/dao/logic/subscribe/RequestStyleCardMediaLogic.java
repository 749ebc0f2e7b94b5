/*
 * Fetches style card media by passing a SearchMediaItemParams to the subscribe API's
 * requestStyleCardMedia. The params come from BaseLogic's common params. invokeLogic submits the
 * request as a CallableTask typed for NewsContentResult, with defaultCallBack given to the task.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取样式卡片信息
 */
public class RequestStyleCardMediaLogic extends BaseLogic {


    /**
     * This initializer runs after the super constructor returns, so either constructor fills it.
     * If the common params object is of another type, the cast throws ClassCastException.
     */
    private SearchMediaItemParams params = (SearchMediaItemParams) getCommonParams();

    public RequestStyleCardMediaLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public RequestStyleCardMediaLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().requestStyleCardMedia(params);
            }

        });
    }
}
