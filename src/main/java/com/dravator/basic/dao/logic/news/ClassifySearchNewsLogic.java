/*
 * Runs a classified news search through ApiFactory's classifySearchNews and expects a
 * NewsContentResult. That is the same result type used by the audio-list and channel-content
 * logics.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class ClassifySearchNewsLogic extends BaseLogic {

    /**
     * Cast once, after super(...) returns, from whatever getCommonParams() yields.
     */
    private ClassifySearchNewsParam params = (ClassifySearchNewsParam) getCommonParams();

    public ClassifySearchNewsLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public ClassifySearchNewsLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        // The task gets the base class's defaultCallBack. invokeLogic itself returns no search
        // result.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).classifySearchNews(params);
            }
        });
    }

}
