/*
 * Declares a one-request contract: getAccountDetailList takes AccountDetailListParams, and the
 * view receives an AccountDetailListResponse through handleAccountDetailList, which does nothing
 * unless the screen overrides it.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and BeansDetailPresenter.
 */
public interface BeansDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAccountDetailList(AccountDetailListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getAccountDetailList(AccountDetailListParams params);
    }
}
