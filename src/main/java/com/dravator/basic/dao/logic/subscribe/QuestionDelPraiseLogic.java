/*
 * Removes a praise from a question. It takes the same QuestionPraiseParams as the add-praise logic
 * but calls delQuestionPraise, and its task is typed with the plain CommonResponse rather than a
 * praise-specific response.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class QuestionDelPraiseLogic extends BaseLogic {

    private QuestionPraiseParams params;

    public QuestionDelPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (QuestionPraiseParams) getCommonParams();
    }

    public QuestionDelPraiseLogic(Context context, RemoteCallbackList mCallbacks, Bundle data) {
        super(context, mCallbacks, data);
        params = (QuestionPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        // defaultCallBack, inherited from BaseLogic, is the callback given to the task. Each
        // invokeLogic call builds and fires a separate task.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).getSubscribeApi().delQuestionPraise(params);
            }
        });
    }
}
