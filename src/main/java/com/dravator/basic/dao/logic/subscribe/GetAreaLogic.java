/*
 * Requests the area list from the subscribe API's getArea. Unlike the other logics in this package
 * it keeps no params field. The Bundle still goes to BaseLogic, but getArea takes no argument, so
 * nothing from the Bundle is passed to the request by this class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

import app.local.ApiFactory;

import task.CallableTask;

import logic.BaseLogic;

/**
 * 获取地区
 */
public class GetAreaLogic extends BaseLogic {
	public GetAreaLogic(Context context, RemoteCallbackList callList, Bundle params) {
		super(context, callList, params);
	}

	public GetAreaLogic(Context context, Messenger messenger, Bundle params) {
		super(context, messenger, params);
	}

	@Override
	public void invokeLogic() {
		CallableTask<AreaListBean> task = new CallableTask<AreaListBean>(defaultCallBack) {
			@Override
			public Object call() {
				return ApiFactory.getInstance(context).getSubscribeApi().getArea();
			}
		};
		fireConcurrenceTask(task);
	}
}
