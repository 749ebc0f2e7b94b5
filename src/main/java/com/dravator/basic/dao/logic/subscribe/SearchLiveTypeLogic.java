/*
 * Searches live types by sending a SearchLiveTypeParams to searchLiveType. That method is called
 * on the ApiFactory instance itself, not on the subscribe API object. The request runs in a
 * CallableTask typed for NewsContentResult and submitted through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 搜索直播类型
 */
public class SearchLiveTypeLogic extends BaseLogic {


    /**
     * The cast happens once, at construction. A null common params passes the cast and reaches
     * searchLiveType as null.
     */
    private SearchLiveTypeParams params = (SearchLiveTypeParams) getCommonParams();

    public SearchLiveTypeLogic(Context context, Messenger messenger, Bundle args) {
        super(context, messenger, args);
    }

    public SearchLiveTypeLogic(Context context, RemoteCallbackList callback, Bundle args) {
        super(context, callback, args);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context)
                        .searchLiveType(params);
            }
        });
    }
}
