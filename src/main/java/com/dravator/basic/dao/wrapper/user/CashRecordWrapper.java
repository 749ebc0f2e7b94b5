/*
 * Declares a one-request contract: getCashRecordList takes MyAccountListParams, and the view
 * receives a CashRecordListResponse through a callback that is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CashRecordListPresenter.
 */
public interface CashRecordWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCashRecordList(CashRecordListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getCashRecordList(MyAccountListParams myAccountListParams);
    }
}
