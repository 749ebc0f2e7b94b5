/*
 * Submits an edit to a reply message through the subscribe API's editAnswerMessage. Both
 * constructors pass the caller's channel, a RemoteCallbackList or a Messenger, to BaseLogic and
 * then read the typed params. invokeLogic wraps the request in a CallableTask tied to
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 编辑回复留言
 */
public class EditAnswerMessageLogic extends BaseLogic {
	private EditAnswerMessageParams params;

	public EditAnswerMessageLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		// A ClassCastException is thrown here if getCommonParams yields any type other than
		// EditAnswerMessageParams.
		this.params = (EditAnswerMessageParams) getCommonParams();
	}

	public EditAnswerMessageLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (EditAnswerMessageParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<CommonResponse> task = new CallableTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().editAnswerMessage(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
