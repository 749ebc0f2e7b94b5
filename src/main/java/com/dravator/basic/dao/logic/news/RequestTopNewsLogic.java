/*
 * Fetches top news: when the task built in invokeLogic runs, its call() passes the params object
 * to ApiFactory.getTopNews, and the task carries the inherited defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description 获取置顶新闻
 */
public class RequestTopNewsLogic extends BaseLogic {

	private RecommNewsParams params = (RecommNewsParams) getCommonParams();

	public RequestTopNewsLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {

		this.fireConcurrenceTask(new CallableTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// params is read through the enclosing instance when call() runs, so the request
				// uses the field's value at that moment, not when the task was created.
				return ApiFactory.getInstance(context).getTopNews(params);
			}
		});
	}

	public RequestTopNewsLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
