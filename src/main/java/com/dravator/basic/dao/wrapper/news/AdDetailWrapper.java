/*
 * Requests one ad's details and returns an ADDetailResponse to handleDetail. It uses
 * LiveAdListParams, the same params type that LiveActivityWrapper takes for both its ad list and
 * its ad detail.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and AdDetailPresenter.
 */
public interface AdDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleDetail(ADDetailResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAdDetail(LiveAdListParams params);
    }
}
