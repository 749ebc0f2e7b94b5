/*
 * Pulls a per-user message list as a LeaveMessageResponse from leaveMessageListByUser. Both
 * constructors cast common params to LeaveMessageParams after handing the context, callback
 * channel and Bundle to BaseLogic. invokeLogic wraps the request in a CallableTask created with
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 用户留言列表
 */
public class LeaveMessageListByUserLogic extends BaseLogic {
	private LeaveMessageParams params;

	public LeaveMessageListByUserLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (LeaveMessageParams) getCommonParams();
	}

	public LeaveMessageListByUserLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (LeaveMessageParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// Typed on LeaveMessageResponse, the class this file imports for the result.
		CallableTask<LeaveMessageResponse> task = new CallableTask<LeaveMessageResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().leaveMessageListByUser(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
