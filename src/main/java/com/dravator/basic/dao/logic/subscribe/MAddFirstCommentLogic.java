/*
 * Posts a comment through addFirstComment and expects an AddMCommentResponse, shared with
 * MAddChildCommentLogic's addChildComment. Constructors pass the context, the RemoteCallbackList
 * or Messenger, and the Bundle to BaseLogic, then cast common params to MAddFirstCommentParams.
 * invokeLogic wraps the post in a CallableTask with defaultCallBack and submits it through
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 主评论
 */
public class MAddFirstCommentLogic extends BaseLogic {
	private MAddFirstCommentParams params;

	public MAddFirstCommentLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (MAddFirstCommentParams) getCommonParams();
	}

	public MAddFirstCommentLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (MAddFirstCommentParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<AddMCommentResponse> task = new CallableTask<AddMCommentResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// Runs only when the fired task invokes call(), not during invokeLogic itself.
				return ApiFactory.getInstance(context).getSubscribeApi().addFirstComment(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
