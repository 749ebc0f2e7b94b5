/*
 * Fetches the latest paper period: invokeLogic passes fireConcurrenceTask a CallableTask, bound to
 * the inherited defaultCallBack, whose call() returns ApiFactory.getLastPaperPeriod().
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * @Package: com.dravator.basic.dao.logic.paper
 * @Description: 获取最新一期的报纸信息
 */

public class RequestLastPaperPeriodLogic extends BaseLogic {

	public RequestLastPaperPeriodLogic(Context context, Messenger messenger, Bundle bundle) {
		super(context, messenger, bundle);
	}

	@Override
	public void invokeLogic() {
		this.fireConcurrenceTask(new CallableTask<PaperLastPeriodResult>(
				defaultCallBack) {
			@Override
			public Object call() {
				// Nothing from the Bundle is read in this class; the request has no arguments and
				// what it returns is handed back from call() as a plain Object.
				return ApiFactory.getInstance(context).getLastPaperPeriod();
			}
		});
	}

	public RequestLastPaperPeriodLogic(Context context,
			RemoteCallbackList mListenerList, Bundle params) {
		super(context, mListenerList, params);
	}
}
