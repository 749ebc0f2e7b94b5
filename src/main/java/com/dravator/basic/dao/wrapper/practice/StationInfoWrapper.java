/*
 * Pairs two station requests, both taking StationInfoParams, with two View callbacks. One callback
 * receives a single StationBean and the other a StationInfoResponse. Both do nothing by default,
 * so a screen overrides only what it uses.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and StationInfoPresenter.
 */
public interface StationInfoWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleStationDetails(StationBean data) {
        }

        default void handleStationInfo(StationInfoResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestStationDetails(StationInfoParams params);

        void requestStationInfo(StationInfoParams params);
    }
}
