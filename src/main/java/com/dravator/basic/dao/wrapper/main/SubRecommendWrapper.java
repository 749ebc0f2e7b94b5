/*
 * Adds and removes a media subscription for recommendation screens. The View declares no
 * callbacks, so nothing about either outcome reaches the screen through this contract.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubRecommendPresenter.
 */
public interface SubRecommendWrapper {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
