/*
 * Declares a one-request contract: getCoinRecordList takes MyAccountListParams, the same params
 * class the cash record list uses, and the view receives a CoinRecordListResponse through a
 * callback that is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CoinRecordListPresenter.
 */
public interface CoinRecordWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCoinRecordList(CoinRecordListResponse result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getCoinRecordList(MyAccountListParams myAccountListParams);
    }
}
