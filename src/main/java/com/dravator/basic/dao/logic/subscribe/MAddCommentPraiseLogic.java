/*
 * Adds a praise to a comment via addCommentPraise and returns a CommentPraiseBean. The params
 * class is MCommentPraiseParams, without the Add prefix that the logic and API method carry.
 * Constructors cast the common params to it, and invokeLogic wraps the call in a CallableTask with
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 评论点赞
 */
public class MAddCommentPraiseLogic extends BaseLogic {
	private MCommentPraiseParams params;

	public MAddCommentPraiseLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (MCommentPraiseParams) getCommonParams();
	}

	public MAddCommentPraiseLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (MCommentPraiseParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<CommentPraiseBean> task = new CallableTask<CommentPraiseBean>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().addCommentPraise(params);
			}
		};
		fireConcurrenceTask(task);
	}


}
