/*
 * Submits a question with a file upload through inputQuestionUploadFile, expecting an
 * InputQuestionResponse. Constructors cast the common params to InputQuestionUploadFileParams.
 * invokeLogic keeps the upload out of the constructor by deferring it into a CallableTask bound to
 * defaultCallBack, which is then given to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 提交提问(上传文件)
 */
public class InputQuestionUploadFileLogic extends BaseLogic {

	private InputQuestionUploadFileParams params;

	public InputQuestionUploadFileLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (InputQuestionUploadFileParams) getCommonParams();
	}

	public InputQuestionUploadFileLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (InputQuestionUploadFileParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<InputQuestionResponse> task = new CallableTask<InputQuestionResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// The entire params object goes to the API as one argument; this class adds
				// nothing to it.
				return ApiFactory.getInstance(context).getSubscribeApi().inputQuestionUploadFile(params);
			}
		};
		fireConcurrenceTask(task);
	}
}
