/*
 * Searches news by the values in SearchNewsParams: invokeLogic builds a CallableTask whose call()
 * hands params to ApiFactory.searchNews and gives it, with defaultCallBack, to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.SearchNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * Description  根据关键字搜索新闻列表
 */
public class SearchNewsListLogic extends BaseLogic {

	/**
	 * Cast right after the BaseLogic constructor finishes; if getCommonParams returns a different
	 * params type, construction fails with ClassCastException.
	 */
	private SearchNewsParams params = (SearchNewsParams) getCommonParams();
	
	public SearchNewsListLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<NewsContentResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).searchNews(params);
			}
		});
	}
	
	public SearchNewsListLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}
}
