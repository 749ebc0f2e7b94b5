/*
 * Presenter for choosing how media income is paid out. It checks the WeChat binding status, saves
 * the pay type and sends an authorisation code. Each request is sent through BasePresenter.request
 * with its own logic class. handleSuccessReply uses the reply's tag to pick the view method and
 * the cast.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindWxStatusLogic;
import com.dravator.basic.dao.logic.user.MediaPaySetLogic;
import com.dravator.basic.dao.logic.user.PayValidationCodeLogic;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import presenter.BasePresenter;

/**
 * Checks the WeChat binding for payouts and sets the pay type.
 */
public class PayTypeBindPresenter extends BasePresenter<PayTypeBindWrapper.View> implements PayTypeBindWrapper.Presenter {

    public PayTypeBindPresenter(Context context, PayTypeBindWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestBindWxStatus(AccountSettingParams params) {
        request(params, BindWxStatusLogic.class);
    }

    @Override
    public void requestMediaPaySet(Parcelable params) {
        // The pay type params are a plain Parcelable. The reply is read as a CommonResponse.
        request(params, MediaPaySetLogic.class);
    }

    @Override
    public void requestSendAuthCode(Parcelable params) {
        request(params, PayValidationCodeLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, BindWxStatusLogic.class)) {
            mView.handleBindWxStatus((BindWxStatusResponse) result);
        } else if (equalClass(tag, MediaPaySetLogic.class)) {
            mView.handleMediaPaySet((CommonResponse) result);
        } else if (equalClass(tag, PayValidationCodeLogic.class)) {
            // If the code reply is not a CommonResponse, the view receives null instead of the
            // presenter throwing a ClassCastException. The view must therefore handle null.
            mView.handleSendAuthCode(result instanceof CommonResponse ? (CommonResponse) result : null);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
