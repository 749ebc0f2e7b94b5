/*
 * Declares three calls: sending a code, phone registration and plain registration, each with its
 * own params class. Registration results arrive typed as PhoneRegisterResult or RegisterResult,
 * while sending a code answers only with a CommonResponse. Each view callback does nothing unless
 * the screen overrides it.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RegisterByPhonePresenter.
 */
public interface RegisterByPhoneWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePhoneRegisterResult(PhoneRegisterResult result) {
        }

        default void handleRegister(RegisterResult result) {
        }

        default void handleSendCodeResult(CommonResponse result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void sendCode(SendCodeParams params);

        void phoneRegister(PhoneRegisterParams params);

        void register(RegisterParams params);
    }
}
