/*
 * Follows a media account by passing FollowMediaParams to the subscribe API's followMedia. Both
 * constructors store the cast common params. invokeLogic builds a CallableTask with
 * defaultCallBack whose call() issues the request, then fires it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 关注媒体
 */
public class FollowMediaLogic extends BaseLogic {

	private FollowMediaParams params;

	public FollowMediaLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (FollowMediaParams) getCommonParams();
	}

	public FollowMediaLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (FollowMediaParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<CommonResponse> task = new CallableTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				// params is the field set in the constructor; whatever followMedia returns becomes
				// the result of call().
				return ApiFactory.getInstance(context).getSubscribeApi().followMedia(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
