/*
 * Queries content by type via getContentListByType, producing a NewsContentResult. The
 * RemoteCallbackList constructor and the Messenger constructor differ only in the channel given to
 * BaseLogic; both cast common params to GetContentListByTypeParams. invokeLogic places the query
 * in a CallableTask with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取订阅号新闻列表(类型)
 */
public class GetMediaNewsListByTypeLogic extends BaseLogic {
	private GetContentListByTypeParams params;

	public GetMediaNewsListByTypeLogic(Context context, RemoteCallbackList callList,
			Bundle params) {
		super(context, callList, params);
		this.params = (GetContentListByTypeParams) getCommonParams();
	}

	public GetMediaNewsListByTypeLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetContentListByTypeParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				// ApiFactory is looked up afresh inside call() each time the task runs.
				return ApiFactory.getInstance(context).getSubscribeApi().getContentListByType(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
