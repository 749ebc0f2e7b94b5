/*
 * Holds three requests that don't depend on one another, each answering through its own view
 * callback. requestPersonalIntegral takes no params, while the detail and rule requests take their
 * own params classes. Callbacks left unoverridden drop their result.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The points pages: the user's balance, the points detail and the points rules.
 */
public interface IntegralWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePersonalIntegral(PersonalIntegralResponse result) {
        }

        default void handleIntegralDetail(IntegralDetailResponse result) {
        }

        default void handleIntegralRule(IntegralRuleResponse result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestPersonalIntegral();

        void requestIntegralDetail(IntegralDetailParams params);

        void requestIntegralRule(IntegralRuleParams params);
    }
}
