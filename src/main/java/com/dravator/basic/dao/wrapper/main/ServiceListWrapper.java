/*
 * Loads the app's service list, either with ServiceParams or from a URL string, and also a service
 * list without children. The two service list callbacks both take AppServiceResult yet stay
 * separate, so a screen can tell which path produced a result. The childless list has its own
 * ServiceNoChildResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ServiceListPresenter.
 */
public interface ServiceListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleServiceListResult(AppServiceResult serviceResult) {
        }

        default void handleServiceListResultJson(AppServiceResult serviceResult) {
        }

        default void handleServiceNoChildResult(ServiceNoChildResult serviceResult) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestServiceListResult(ServiceParams params);

        void requestServiceListResultJson(String url);

        void requestServiceNoChildResult(ServiceNoChildParams params);
    }
}
