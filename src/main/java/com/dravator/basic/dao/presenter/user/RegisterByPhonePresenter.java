/*
 * Issues three requests through the base presenter, each keyed by a logic class: sending a code,
 * registering by phone, and a general register. handleSuccessReply matches the reply tag against
 * those class names and casts the reply to the type the view expects. The logic class in each
 * request call and the name checked there must therefore stay paired.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.PhoneRegisterLogic;
import com.dravator.basic.dao.logic.user.RegisterLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

import presenter.BasePresenter;

public class RegisterByPhonePresenter extends BasePresenter<RegisterByPhoneWrapper.View> implements RegisterByPhoneWrapper.Presenter {


    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // Each cast assumes the reply type built for that tag, and a reply of another type would
        // throw ClassCastException at the cast. A null or unknown tag matches no branch and is
        // ignored.
        if (SendCodeLogic.class.getName().equals(tag)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        } else if (PhoneRegisterLogic.class.getName().equals(tag)) {
            mView.handlePhoneRegisterResult((PhoneRegisterResult) reply);
        } else if (RegisterLogic.class.getName().equals(tag)) {
            mView.handleRegister((RegisterResult) reply);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void phoneRegister(PhoneRegisterParams params) {
        request(params, PhoneRegisterLogic.class);
    }

    @Override
    public void register(RegisterParams params) {
        request(params, RegisterLogic.class);
    }
}
