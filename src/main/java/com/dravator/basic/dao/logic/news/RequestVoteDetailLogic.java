/*
 * Fetches vote details; the VoteDetailParams cast from getCommonParams is the only input, passed
 * to ApiFactory.getVoteDetail when the CallableTask given to fireConcurrenceTask is called.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Description: 获取投票详情
 */

public class RequestVoteDetailLogic extends BaseLogic {
	private VoteDetailParams params = (VoteDetailParams) getCommonParams();
	
	public RequestVoteDetailLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<VoteDetailResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// The ApiFactory instance is looked up with the context from BaseLogic each time
				// call() runs rather than held in a field.
				return ApiFactory.getInstance(context).getVoteDetail(params);
			}
		});
	}

	public RequestVoteDetailLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}
}
