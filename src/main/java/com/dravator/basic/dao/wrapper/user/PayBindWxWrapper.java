/*
 * Declares a one-request contract: requestAuthorityUrl takes AccountSettingParams, and the view
 * receives an AuthorityUrlResponse through a callback that does nothing unless the screen
 * overrides it.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PayBindWxPresenter.
 */
public interface PayBindWxWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAuthorityUrl(AuthorityUrlResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAuthorityUrl(AccountSettingParams params);
    }
}
