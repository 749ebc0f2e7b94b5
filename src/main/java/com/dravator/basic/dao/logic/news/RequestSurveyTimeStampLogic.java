/*
 * Fetches the survey timestamp: invokeLogic hands fireConcurrenceTask a CallableTask, bound to the
 * inherited defaultCallBack, whose call() asks ApiFactory for getSurveyTimeStamp with no
 * arguments.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.TimeStampResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Description: 问卷数据获取时间戳
 */

public class RequestSurveyTimeStampLogic extends BaseLogic {

	public RequestSurveyTimeStampLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<TimeStampResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// No params are read in this class, so the Bundle given to either constructor is
				// used only by BaseLogic.
				return ApiFactory.getInstance(context).getSurveyTimeStamp();
			}
		});
	}

	public RequestSurveyTimeStampLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
