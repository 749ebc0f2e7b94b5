/*
 * Fetches the video news list: invokeLogic gives fireConcurrenceTask a CallableTask whose call()
 * returns ApiFactory.getVideoNewsList(params), with the inherited defaultCallBack attached.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description 获取视频新闻列表
 */
public class RequestVideoNewsListLogic extends BaseLogic {
	private VideoNewsParams params = (VideoNewsParams) getCommonParams();

	public RequestVideoNewsListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<NewsVideoListResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getVideoNewsList(params);
			}
		});
	}

	/**
	 * Both constructors only forward to BaseLogic; in either case the params field is filled
	 * afterwards from getCommonParams.
	 */
	public RequestVideoNewsListLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
