/*
 * Looks up a media record by code via getMediaInfoByCode and yields a MediaBean, the same bean
 * type GetMediaInfoLogic uses. Constructors cast the common params to GetMediaInfoByCodeParams
 * once BaseLogic is set up. invokeLogic defers the lookup into a CallableTask tied to
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 根据编号获取媒体信息
 */
public class GetMediaInfoByCodeLogic extends BaseLogic {
	private GetMediaInfoByCodeParams params;

	public GetMediaInfoByCodeLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetMediaInfoByCodeParams) getCommonParams();
	}

	public GetMediaInfoByCodeLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		// The cast fails with ClassCastException if getCommonParams returns another class.
		this.params = (GetMediaInfoByCodeParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<MediaBean> task = new CallableTask<MediaBean>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getMediaInfoByCode(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
