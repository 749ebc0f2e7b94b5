/*
 * Requests article text info through ApiFactory's getArticlesTxtInfo with
 * GetArticlesTxtInfoParams, expecting a GetArticlesTxtInfoResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class GetArticlesTxtInfoLogic extends BaseLogic {

    /**
     * The initializer runs after super(...) returns, so getCommonParams() can rely on what the
     * base constructor stored. The cast fails construction for any other params class.
     */
    private GetArticlesTxtInfoParams params = (GetArticlesTxtInfoParams) getCommonParams();

    public GetArticlesTxtInfoLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public GetArticlesTxtInfoLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetArticlesTxtInfoResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // This runs when the task executes; context is the base class's field.
                return ApiFactory.getInstance(context).getArticlesTxtInfo(params);
            }
        });
    }

}
