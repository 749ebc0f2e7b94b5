/*
 * Covers a reservation calendar: adding and editing reservations, and loading institutes, reserved
 * dates and subscription history. Add and edit both take SubsCalendarParams, and their two View
 * callbacks both receive a CommonResponse. The callback name, not the type, therefore separates an
 * add result from an edit result. All five View callbacks are empty defaults, so a screen
 * overrides only the results it acts on.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubsCalendarPresenter.
 */
public interface SubsCalendarWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleEditSuccess(CommonResponse data) {
        }

        default void handleInstituteList(MyInstituteResponse data) {
        }

        default void handleReservationSuccess(CommonResponse data) {
        }

        default void handleSubsDateList(MySubsDateResponse data) {
        }

        default void handleSubsHistory(MySubsHistoryResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAddReservation(SubsCalendarParams params);

        void requestEditReservation(SubsCalendarParams params);

        /**
         * The name and parameter type match MyPermissionWrapper.Presenter exactly, so one class
         * implementing both contracts satisfies both with a single method.
         */
        void requestMyInstituteList(MyPermissionParams params);

        void requestMySubsDateList(MySubsParams params);

        void requestSubsHistory(MySubsHistoryParams params);
    }
}
