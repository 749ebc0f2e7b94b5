/*
 * Sends ApiFactory's addNewsPraise request with the NewsAddPraiseParams obtained from
 * getCommonParams. invokeLogic wraps it in a CallableTask typed for NewsPraiseBean and bound to
 * defaultCallBack, then submits it via fireConcurrenceTask.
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

public class NewsAddPraiseLogic extends BaseLogic {
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    public NewsAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public NewsAddPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Each invokeLogic call builds a new task, so each submitted task makes its own
                // addNewsPraise request with the same params object.
                return ApiFactory.getInstance(context).addNewsPraise(params);
            }
        });
    }
}
