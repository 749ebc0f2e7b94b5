/*
 * Requests an audio list through getSubscribeAudioAround, returned as a NewsContentResult.
 * Constructors cast common params to GetSubscribeAudioAroundParams. invokeLogic wraps the request
 * in a CallableTask built with defaultCallBack and submits it with fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取订阅附近音频列表
 */
public class GetSubscribeAudioAroundLogic extends BaseLogic {
	/**
	 * Public, unlike the params fields of the other logics, so outside code can reassign it;
	 * because call() reads the field when it runs, a value set before the task executes is the one
	 * that gets sent.
	 */
	public GetSubscribeAudioAroundParams params;

	public GetSubscribeAudioAroundLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetSubscribeAudioAroundParams) getCommonParams();
	}

	public GetSubscribeAudioAroundLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetSubscribeAudioAroundParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getSubscribeAudioAround(params);
			}
		};
		fireConcurrenceTask(task);
	}


}
