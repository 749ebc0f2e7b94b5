/*
 * Posts a child comment through addChildComment and expects an AddMCommentResponse, the same
 * response type MAddFirstCommentLogic uses for its addFirstComment call. Constructors cast common
 * params to MAddChildCommentParams. invokeLogic defers the post into a CallableTask bound to
 * defaultCallBack and fires it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 添加子评论
 */
public class MAddChildCommentLogic extends BaseLogic {
	private MAddChildCommentParams params;

	public MAddChildCommentLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		// A ClassCastException is thrown here if the params are of another type.
		this.params = (MAddChildCommentParams) getCommonParams();
	}

	public MAddChildCommentLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (MAddChildCommentParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<AddMCommentResponse> task = new CallableTask<AddMCommentResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().addChildComment(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
