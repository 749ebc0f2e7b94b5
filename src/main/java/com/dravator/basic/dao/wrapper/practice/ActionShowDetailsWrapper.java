/*
 * Contract for an action show detail screen. The Presenter fetches details and praises or
 * unpraises, and the View has a callback for each.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ActionShowDetailsPresenter.
 */
public interface ActionShowDetailsWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleDetails(ActionShowBean data) {
        }

        /**
         * Praise and unpraise results are both plain CommonResponse objects.
         */
        default void handlePraiseSuccess(CommonResponse data) {
        }

        default void handleUnPraiseSuccess(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActionShowDetails(ActionShowParams params);

        /**
         * requestPraise and requestUnPraise take the same PraiseParams type.
         */
        void requestPraise(PraiseParams params);

        void requestUnPraise(PraiseParams params);
    }
}
