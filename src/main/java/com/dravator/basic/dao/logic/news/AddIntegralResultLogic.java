/*
 * Sends an add-integral request through ApiFactory's addIntegral and declares AddIntegralResponse
 * as the expected result.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class AddIntegralResultLogic extends BaseLogic {

    /**
     * This field is named integralParams rather than params. The anonymous task below reads it
     * through the enclosing instance when call() runs.
     */
    private AddIntegralParam integralParams = (AddIntegralParam) getCommonParams();

    public AddIntegralResultLogic(Context context, Messenger messager, Bundle data) {
        super(context, messager, data);
    }

    public AddIntegralResultLogic(Context context, RemoteCallbackList callbacks,
            Bundle data) {
        super(context, callbacks, data);
    }

    @Override
    public void invokeLogic() {
        // The type argument is AddIntegralResponse, but the overriding call() returns Object, so
        // the compiler does not tie what it returns to that type.
        fireConcurrenceTask(new CallableTask<AddIntegralResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ApiFactory.getInstance(context).addIntegral(integralParams);
            }
        });
    }

}
