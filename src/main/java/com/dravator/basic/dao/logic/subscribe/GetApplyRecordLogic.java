/*
 * Fetches application records as an ApplyRecordListBean via the subscribe API's getApplyRecord.
 * The constructors cast the base class's common params to GetApplyRecordParams. invokeLogic wraps
 * the fetch in a CallableTask built with defaultCallBack and passes it to fireConcurrenceTask
 * rather than calling the API directly.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取申请记录
 */
public class GetApplyRecordLogic extends BaseLogic {
	private GetApplyRecordParams params;

	public GetApplyRecordLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (GetApplyRecordParams) getCommonParams();
	}

	public GetApplyRecordLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (GetApplyRecordParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		// The type argument names the list bean this request is expected to yield.
		CallableTask<ApplyRecordListBean> task = new CallableTask<ApplyRecordListBean>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getApplyRecord(params);
			}
		};
		fireConcurrenceTask(task);
	}


}
