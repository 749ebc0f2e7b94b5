/*
 * Issues ApiFactory's cancelLivePraise request, reusing the LiveAddPraiseParams type from the add
 * request. The result is passed on via a CallableTask bound to defaultCallBack and started through
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class LiveCancelPraiseLogic extends BaseLogic {
    /**
     * The add and cancel requests share this params type, so a caller can build one params object
     * and use it for either operation.
     */
    private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

    public LiveCancelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public LiveCancelPraiseLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return ApiFactory.getInstance(context).cancelLivePraise(params);
            }
        });
    }
}
