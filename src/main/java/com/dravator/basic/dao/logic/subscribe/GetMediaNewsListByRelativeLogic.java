/*
 * Queries related content through getContentListByRelative and yields a NewsContentResult, the
 * same result type as the category and type variants. Constructors pass the callback channel to
 * BaseLogic and cast common params to GetContentListByRelativeParams. invokeLogic builds a
 * CallableTask on defaultCallBack whose call() runs the query, then submits it with
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取订阅号新闻列表(关联查询)
 */
public class GetMediaNewsListByRelativeLogic extends BaseLogic {
	/**
	 * Read by call() at run time, not captured into the task when it is built.
	 */
	private GetContentListByRelativeParams params;

	public GetMediaNewsListByRelativeLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetContentListByRelativeParams) getCommonParams();
	}

	public GetMediaNewsListByRelativeLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetContentListByRelativeParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<NewsContentResult> task = new CallableTask<NewsContentResult>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getContentListByRelative(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
