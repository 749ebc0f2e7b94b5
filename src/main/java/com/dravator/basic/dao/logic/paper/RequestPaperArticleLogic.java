/*
 * Fetches a paper article: the PaperArticleInfoParams from getCommonParams go to
 * ApiFactory.getPaperArticle inside a CallableTask that invokeLogic gives to fireConcurrenceTask
 * along with defaultCallBack.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.paper.PaperArticleInfoParams;
import com.dravator.basic.dao.model.response.paper.PaperArticleResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Package: com.dravator.basic.dao.logic.paper
 * @Description: 获取报纸文章内容
 */
public class RequestPaperArticleLogic extends BaseLogic {


	/**
	 * Assigned after super(...) returns in either constructor, so the Messenger and
	 * RemoteCallbackList paths both end with params set from getCommonParams.
	 */
	private PaperArticleInfoParams params = (PaperArticleInfoParams) getCommonParams();
	
	public RequestPaperArticleLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
		
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<PaperArticleResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getPaperArticle(params);
			}
		});
	}
	
	public RequestPaperArticleLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}
}
