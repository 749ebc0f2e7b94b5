/*
 * Declares three account queries that all take MyAccountParams but answer with different response
 * types: MyAccountResponse, AccountDetailResponse and PaySetResponse. Each answer goes to its own
 * view callback, which is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MyAccountPresenter.
 */
public interface MyAccountWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleQueryMyAccount(MyAccountResponse data) {
        }

        default void handleMediaAccount(AccountDetailResponse data) {
        }

        default void handleMediaPaySet(PaySetResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void queryMyAccount(MyAccountParams params);

        void queryMediaAccount(MyAccountParams params);

        void getMediaPaySet(MyAccountParams params);
    }
}
