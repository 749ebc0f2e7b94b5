/*
 * Fetches details of a paper period by passing the PaperPeriodParams from getCommonParams to
 * ApiFactory.getPaperPeriod in a CallableTask handed to fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Package: com.dravator.basic.dao.logic.paper
 * @Description: 获取报纸详细信息
 */

public class RequestPaperPeriodLogic extends BaseLogic {

	/**
	 * Public, so other code may reassign it; call() reads the field when it runs, so a change made
	 * before then alters what is sent to getPaperPeriod.
	 */
	public PaperPeriodParams params = (PaperPeriodParams) getCommonParams();

	public RequestPaperPeriodLogic(Context context, Messenger messenger,
			Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<PaperPeriodResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getPaperPeriod(params);
			}
		});
	}

	public RequestPaperPeriodLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}

}
