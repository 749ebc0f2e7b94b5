/*
 * Declares a one-request contract: getCashRewardList takes MyAccountListParams, and the view
 * receives a CashRewardListResponse through a callback that is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CashRewardListPresenter.
 */
public interface RewardCashWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCashRewardList(CashRewardListResponse t) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getCashRewardList(MyAccountListParams myAccountListParams);
    }
}
