/*
 * Issues an auto-login URL request by passing AutologinUrlParams to the inherited request together
 * with AutoLoginUrlLogic.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AutoLoginUrlLogic;
import com.dravator.basic.dao.model.params.user.AutologinUrlParams;
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper;

import presenter.BasePresenter;

public class AutoLoginUrlPresenter
		extends BasePresenter<AutoLoginUrlWrapper.View>
		implements AutoLoginUrlWrapper.Presenter {

	public AutoLoginUrlPresenter(Context context, AutoLoginUrlWrapper.View view) {
		super(context, view);
	}

	@Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {

	}

	@Override
	public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
			T result, P params) {
		if (AutoLoginUrlLogic.class.getName().equals(logicTag)) {

		}
	}

	/**
	 * The logic class chosen here sets the tag that later arrives in handleSuccessReply, so it
	 * must stay AutoLoginUrlLogic for the tag check there to match.
	 */
	@Override public void requestAutoLoginUrl(AutologinUrlParams params) {
		request(params, AutoLoginUrlLogic.class);
	}
}
