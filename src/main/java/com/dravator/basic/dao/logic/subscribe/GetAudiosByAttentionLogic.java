/*
 * Loads audio items for followed sources as a NewsContentResult through getAudiosByAttention. Each
 * constructor passes the callback channel to BaseLogic and casts its common params to
 * GetAudiosByAttentionParams. invokeLogic wraps the query in a CallableTask built with
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取关注的音频
 */
public class GetAudiosByAttentionLogic extends BaseLogic {
	private GetAudiosByAttentionParams params;

	public GetAudiosByAttentionLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetAudiosByAttentionParams) getCommonParams();
	}

	public GetAudiosByAttentionLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetAudiosByAttentionParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// NewsContentResult from the news package is the same result type the content-list logics
		// here use.
		CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getAudiosByAttention(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
