/*
 * Declares the contract for binding a phone number, changing it, sending a verification code and
 * checking whether accounts must be merged. The presenter has one call for each of the four, each
 * with its own params class. The bind and merge checks answer with their own result types, while
 * changing the number and sending a code answer only with a CommonResponse. Each view callback is
 * empty by default, so a screen overrides only what it shows.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and BindOrModifyPhonePresenter.
 */
public interface BindOrModifyPhoneWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleBindPhoneResult(BindPhoneResult result) {
        }

        default void handleIsNeedMergeResult(IsNeedMergeResult result) {
        }

        default void handleModifyPhoneResult(CommonResponse result) {
        }

        default void handleSendCodeResult(CommonResponse result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void bindPhone(BindPhoneParams params);

        void modifyPhone(ChangePhoneParams params);

        void sendCode(SendCodeParams params);

        void isNeedMerge(IsNeedMergeParams params);
    }
}
