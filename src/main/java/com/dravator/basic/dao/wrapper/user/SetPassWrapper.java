/*
 * Declares two calls, sending a code and retrieving the password, each with its own params class.
 * Both answer with a CommonResponse, but through separate view callbacks, so the screen tells them
 * apart by which handler fires.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SetPassPresenter.
 */
public interface SetPassWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleRetrievePwd(CommonResponse baseResult) {
        }

        default void handleSendCodeResult(CommonResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void sendCode(SendCodeParams params);

        void retrievePwd(RetrievePwdParams params);
    }
}
