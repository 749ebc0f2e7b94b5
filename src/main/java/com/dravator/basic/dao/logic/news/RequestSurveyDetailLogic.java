/*
 * Fetches survey details: invokeLogic wraps ApiFactory.getSurveyDetail(params) in a CallableTask
 * tied to the inherited defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

public class RequestSurveyDetailLogic extends BaseLogic {
	/**
	 * Field initializers run after super(...) returns, so this is set once per instance after the
	 * BaseLogic constructor finishes; a params object of another type throws ClassCastException
	 * during construction.
	 */
	private SurveyDetailParams params = (SurveyDetailParams) getCommonParams();
	
	public RequestSurveyDetailLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<SurveyDetailResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSurveyDetail(params);
			}
		});
	}

	public RequestSurveyDetailLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
