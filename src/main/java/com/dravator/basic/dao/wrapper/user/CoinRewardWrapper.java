/*
 * Declares two presenter requests that both take MyAccountListParams. Their answers go to separate
 * view callbacks, one typed PresentListResponse and the other CoinRewardListResponse, so the
 * screen can tell them apart by which one fires. Both callbacks do nothing unless overridden.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CoinRewardListPresenter.
 */
public interface CoinRewardWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePresentList(PresentListResponse t) {
        }

        default void handlePresentRecordList(CoinRewardListResponse t) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getPresentRecordList(MyAccountListParams myAccountListParams);

        void getPresentList(MyAccountListParams myAccountListParams);
    }
}
