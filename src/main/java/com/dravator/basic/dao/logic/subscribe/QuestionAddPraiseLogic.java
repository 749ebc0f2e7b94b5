/*
 * Adds a praise to a question through the subscribe API. The params come from getCommonParams() at
 * construction, and invokeLogic fires one CallableTask whose call() sends them with
 * addQuestionPraise, typed as QuestionPraiseResponse and given defaultCallBack.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class QuestionAddPraiseLogic extends BaseLogic {

    private QuestionPraiseParams params;

    public QuestionAddPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (QuestionPraiseParams) getCommonParams();
    }

    /**
     * The cast is the same as in the Messenger constructor; only the reply channel passed to
     * BaseLogic differs, a RemoteCallbackList instead of a Messenger.
     */
    public QuestionAddPraiseLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (QuestionPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<QuestionPraiseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().addQuestionPraise(params);
            }
        });
    }
}
