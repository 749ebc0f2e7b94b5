/*
 * Submits a question through the politics data source with the cast params and the inherited
 * uploadProcessCallback, in the same shape as the Q&A submission. invokeLogic packs the
 * addQuestion call into a CallableTask tied to defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddQuestionLogic extends BaseLogic {
    private AddQuestionParams params = (AddQuestionParams) getCommonParams();

    public AddQuestionLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public AddQuestionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle params) {
        super(context, remoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The outer-class qualifier makes context, params and uploadProcessCallback
                // resolve to this logic's fields, even if CallableTask declares members with the
                // same names.
                return ApiFactory.getInstance(AddQuestionLogic.this.context).getPoliticsDataSource()
                        .addQuestion(AddQuestionLogic.this.params, AddQuestionLogic.this.uploadProcessCallback);
            }
        });
    }
}
