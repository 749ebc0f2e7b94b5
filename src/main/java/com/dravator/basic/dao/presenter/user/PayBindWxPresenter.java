/*
 * Presenter for binding WeChat for payouts. requestAuthorityUrl sends AccountSettingParams through
 * AuthorityUrlLogic. The reply is cast to AuthorityUrlResponse for the view's handleAuthorityUrl,
 * and failures go straight to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AuthorityUrlLogic;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;
import presenter.BasePresenter;

/**
 * Requests the url that binds WeChat for payouts.
 */
public class PayBindWxPresenter extends BasePresenter<PayBindWxWrapper.View> implements PayBindWxWrapper.Presenter {

    public PayBindWxPresenter(Context context, PayBindWxWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestAuthorityUrl(AccountSettingParams params) {
        request(params, AuthorityUrlLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // This guards against a reply arriving after the screen has been destroyed. A tag from any
        // other logic is ignored.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, AuthorityUrlLogic.class)) {
            mView.handleAuthorityUrl((AuthorityUrlResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
