/*
 * Queries content by category through getContentListByCategory and yields a NewsContentResult. The
 * class name says news list while the params and API method say content list; both refer to this
 * single call. Constructors cast common params to GetContentListByCategoryParams. invokeLogic
 * wraps the request in a CallableTask built with defaultCallBack and passes it to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取订阅号新闻列表(分类)
 */
public class GetMediaNewsListByCategoryLogic extends BaseLogic {
	private GetContentListByCategoryParams params;

	public GetMediaNewsListByCategoryLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetContentListByCategoryParams) getCommonParams();
	}

	public GetMediaNewsListByCategoryLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetContentListByCategoryParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getContentListByCategory(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
