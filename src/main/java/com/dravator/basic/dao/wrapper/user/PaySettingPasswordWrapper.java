/*
 * Declares two requests that share both PaySettingPasswordParams and PaySettingPasswordResponse.
 * The responses reach separate view callbacks, so the screen can tell a setting result from a
 * validation result only by which handler it is in.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PaySettingPasswordPresenter.
 */
public interface PaySettingPasswordWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePaySettingPassword(PaySettingPasswordResponse data) {
        }

        default void handlePayValidationPassword(PaySettingPasswordResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestPaySettingPassword(PaySettingPasswordParams params);

        void requestPayValidationPassword(PaySettingPasswordParams params);
    }
}
