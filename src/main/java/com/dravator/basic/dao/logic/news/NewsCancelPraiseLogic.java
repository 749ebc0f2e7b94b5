/*
 * Sends ApiFactory's cancelNewsPraise request, taking from getCommonParams the NewsAddPraiseParams
 * type shared with the add request. The request runs inside a CallableTask that passes the
 * NewsPraiseBean outcome to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class NewsCancelPraiseLogic extends BaseLogic {

    /**
     * The cast happens during construction, after BaseLogic's constructor, so a wrongly typed
     * params object throws ClassCastException before invokeLogic can run.
     */
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    public NewsCancelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NewsCancelPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).cancelNewsPraise(params);
            }
        });
    }
}
