/*
 * Obtains a URL response as a GetMissiveUrlResponse from getMissiveUrl. It takes the general
 * CommonParams from the subscribe params package instead of a dedicated params class, so any
 * object of that class or a subclass passes the cast. invokeLogic wraps the call in a CallableTask
 * with defaultCallBack and fires it through fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.GetMissiveUrlResponse;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取发稿地址
 */
public class GetMissiveUrlLogic extends BaseLogic {

	private CommonParams params;

	public GetMissiveUrlLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		// Any other type throws ClassCastException here.
		this.params = (CommonParams) getCommonParams();
	}

	public GetMissiveUrlLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (CommonParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<GetMissiveUrlResponse> task = new CallableTask<GetMissiveUrlResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getMissiveUrl(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
