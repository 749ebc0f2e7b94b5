/*
 * Declares three station requests (by id, as a list, and a search) and three View callbacks with
 * empty default bodies. handleStationList and handleStationsList take the same StationListResponse
 * type, so the type alone does not tell them apart. The method name decides which override runs,
 * and an override under the other name leaves this one a no-op.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.params.practice.StationInfoParams;
import com.dravator.basic.dao.model.params.practice.StationParams;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and StationListPresenter.
 */
public interface StationListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleStationList(StationListResponse data) {
        }

        default void handleStationsList(StationListResponse data) {
        }

        default void hanldeSearchResult(SearchResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestStationById(StationInfoParams params);

        void requestStationList(StationParams params);

        void searchStations(SearchParams params);
    }
}
