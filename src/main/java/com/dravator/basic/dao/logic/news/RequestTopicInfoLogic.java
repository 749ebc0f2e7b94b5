/*
 * Fetches topic details by sending the TopicInfoParams from getCommonParams to
 * ApiFactory.getTopicInfo inside a CallableTask that invokeLogic passes to fireConcurrenceTask
 * with defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Title: RequestTopicInfoLogic.java
 * @Package: com.dravator.basic.dao.logic.news
 * @Description: 获取专题详情
 */
public class RequestTopicInfoLogic extends BaseLogic {

	/**
	 * The cast runs during construction, after BaseLogic's constructor; a null from
	 * getCommonParams stays null and is passed on unchanged to getTopicInfo.
	 */
	private TopicInfoParams params = (TopicInfoParams) getCommonParams();

	public RequestTopicInfoLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {

		this.fireConcurrenceTask(new CallableTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getTopicInfo(params);
			}
		});
	}

	public RequestTopicInfoLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
