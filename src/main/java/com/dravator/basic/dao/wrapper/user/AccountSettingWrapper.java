/*
 * Declares a one-request contract: requestAccountSetting takes AccountSettingParams, and the view
 * is handed an AccountSettingResponse through a callback that does nothing unless the screen
 * overrides it.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and AccountSettingPresenter.
 */
public interface AccountSettingWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAccountSetting(AccountSettingResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAccountSetting(AccountSettingParams params);
    }
}
