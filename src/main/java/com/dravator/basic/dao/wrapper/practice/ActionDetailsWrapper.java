/*
 * Contract for an action detail screen. The Presenter fetches details with ActionParams and
 * enrolls with EnrollParam.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ActionDetailsPresenter.
 */
public interface ActionDetailsWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleActionDetails(ActionResultResponse data) {
        }

        /**
         * Enrollment results arrive as a plain CommonResponse. The default body ignores them.
         */
        default void handleEnrollSuccess(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActionDetails(ActionParams params);

        void requestActionEnroll(EnrollParam param);
    }
}
