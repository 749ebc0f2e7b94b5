/*
 * Sends an account-setting request through the inherited request with AccountSettingLogic, then
 * passes the typed reply, or any error, back to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AccountSettingLogic;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper;

import presenter.BasePresenter;

public class AccountSettingPresenter
		extends BasePresenter<AccountSettingWrapper.View>
		implements AccountSettingWrapper.Presenter {
	public AccountSettingPresenter(Context context, AccountSettingWrapper.View mView) {
		super(context, mView);
	}

	@Override
	public void handleError(boolean tokenError, String logicTag, int code, String msg) {
		// Errors are forwarded unchanged, so the view decides how to treat token failures.
		mView.handleError(tokenError, logicTag, code, msg);
	}

	@Override public void requestAccountSetting(AccountSettingParams params) {
		request(params, AccountSettingLogic.class);
	}
	
	@Override public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
			String logicTag, T result, P params) {
		// TextUtils.equals is null-safe, so a null logicTag simply matches nothing; a matching tag
		// means the result can be cast to AccountSettingResponse.
		if (TextUtils.equals(AccountSettingLogic.class.getName(), logicTag)) {
			mView.handleAccountSetting((AccountSettingResponse) result);
		}
	}
}
