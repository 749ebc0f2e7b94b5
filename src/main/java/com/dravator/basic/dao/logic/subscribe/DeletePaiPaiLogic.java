/*
 * Sends a PaiPai deletion through the subscribe API's deletePaiPai. Either constructor casts the
 * base class's common params to DeletePaiPaiParams. invokeLogic wraps the API call in a
 * CallableTask built with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 删除拍拍
 */
public class DeletePaiPaiLogic extends BaseLogic {
	/**
	 * Set once in each constructor; call() reads this field when the task runs, not when the task
	 * is built.
	 */
	private DeletePaiPaiParams params;

	public DeletePaiPaiLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
		this.params = (DeletePaiPaiParams) getCommonParams();
	}

	public DeletePaiPaiLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
		this.params = (DeletePaiPaiParams) getCommonParams();
	}

	@Override
	public void invokeLogic() {
		CallableTask<CommonResponse> task = new CallableTask<CommonResponse>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().deletePaiPai(params);
			}
		};
		fireConcurrenceTask(task);
	}

}
