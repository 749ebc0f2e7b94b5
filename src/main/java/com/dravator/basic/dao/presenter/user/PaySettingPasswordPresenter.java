/*
 * Presenter for the media account's pay password. Setting and validating the password both take
 * PaySettingPasswordParams, and both replies are PaySettingPasswordResponse. The logic tag decides
 * whether the view receives the reply as a set result or as a check result.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PaySettingPasswordLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;
import presenter.BasePresenter;

/**
 * Sets and checks the media account's pay password.
 */
public class PaySettingPasswordPresenter extends BasePresenter<PaySettingPasswordWrapper.View> implements PaySettingPasswordWrapper.Presenter {

    public PaySettingPasswordPresenter(Context context, PaySettingPasswordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestPaySettingPassword(PaySettingPasswordParams params) {
        request(params, PaySettingPasswordLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams params) {
        // The params type is the same as for setting the password; only the logic class differs,
        // and with it the tag of the reply.
        request(params, PayValidationPasswordLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Both branches cast to the same type, so the tag is the only thing that separates a set
        // reply from a validation reply.
        if (equalClass(tag, PaySettingPasswordLogic.class)) {
            mView.handlePaySettingPassword((PaySettingPasswordResponse) result);
        } else if (equalClass(tag, PayValidationPasswordLogic.class)) {
            mView.handlePayValidationPassword((PaySettingPasswordResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
