/*
 * Runs ApiFactory's createQuestion call inside a task built by invokeLogic and handed to
 * fireConcurrenceTask, with defaultCallBack attached and InputQuestionResponse as the task's
 * declared type. The parameters are fetched once, at construction.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Asks a media account a question.
 */
public class CreateQuestionLogic extends BaseLogic {

    /**
     * Java runs this initializer only after super(...) returns in either constructor, so
     * getCommonParams() sees state BaseLogic has already set up. The value is kept as a plain
     * Parcelable with no cast.
     */
    private Parcelable params = getCommonParams();

    public CreateQuestionLogic(Context context, RemoteCallbackList callbacks, Bundle extras) {
        super(context, callbacks, extras);
    }

    public CreateQuestionLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // ApiFactory.getInstance(context) is looked up when the task runs, not when
                // invokeLogic is called.
                return ApiFactory.getInstance(context).createQuestion(params);
            }
        });
    }
}
