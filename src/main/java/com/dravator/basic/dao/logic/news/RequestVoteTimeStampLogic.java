/*
 * Fetches the vote timestamp through ApiFactory.getVoteTimeStamp, wrapped by invokeLogic in a
 * CallableTask with the inherited defaultCallBack and passed to fireConcurrenceTask.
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
 * @Description: 投票数据获取时间戳
 */

public class RequestVoteTimeStampLogic extends BaseLogic {

	public RequestVoteTimeStampLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		// The task reads nothing from the Bundle, so each run makes the same argument-free call.
		this.fireConcurrenceTask(new CallableTask<TimeStampResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getVoteTimeStamp();
			}
		});
	}

	public RequestVoteTimeStampLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}
}
