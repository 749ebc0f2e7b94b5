/*
 * Fetches media info as a MediaBean through the subscribe API's getMediaInfo. It is keyed by
 * GetMediaInfoParams rather than the code-based params of GetMediaInfoByCodeLogic. Constructors
 * store the cast params, and invokeLogic wraps the fetch in a CallableTask with defaultCallBack
 * and fires it via fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取媒体信息
 */
public class GetMediaInfoLogic extends BaseLogic {
	/**
	 * Set only in the constructors; null if getCommonParams returns null, since casting null
	 * yields null.
	 */
	private GetMediaInfoParams params;

	public GetMediaInfoLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetMediaInfoParams) getCommonParams();
	}

	public GetMediaInfoLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetMediaInfoParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<MediaBean> task = new CallableTask<MediaBean>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getMediaInfo(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
