/*
 * Sends an edited question reply to the subscribe API's editAnswerQuestion. Each constructor hands
 * the context, callback channel and Bundle to BaseLogic first and only then reads the common
 * params, since Java requires the super call to come first. invokeLogic defers the request into a
 * CallableTask bound to defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 编辑回复提问
 */
public class EditAnswerQuestionLogic extends BaseLogic {
	private EditAnswerQuestionParams params;

	public EditAnswerQuestionLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (EditAnswerQuestionParams) getCommonParams();
	}

	public EditAnswerQuestionLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (EditAnswerQuestionParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<CommonResponse> task = new CallableTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// The factory is fetched with context each time call() runs, not when the task is
				// built.
				return ApiFactory.getInstance(context).getSubscribeApi().editAnswerQuestion(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
