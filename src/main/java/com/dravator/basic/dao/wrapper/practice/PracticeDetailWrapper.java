/*
 * Declares four detail requests (activity resource, place, team and subscription) and four
 * matching View callbacks. Three requests share PracticeDetailsParams, while the subscription
 * request takes SubsDetailsParams. Every View callback has an empty default body, so an
 * implementing screen overrides only the kinds of detail it displays.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PracticeDetailsPresenter.
 */
public interface PracticeDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleActResDetail(ActResBean data) {
        }

        default void handlePlaceDetail(FieldBean data) {
        }

        default void handleTeamDetail(TeamBean data) {
        }

        /**
         * An override must use this exact name; a method with a different spelling compiles as a
         * new method and leaves this no-op in place.
         */
        default void hanldleSubsDetail(MySubsHistoryBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActResDetail(PracticeDetailsParams params);

        void requestPlaceDetail(PracticeDetailsParams params);

        void requestSubsDetail(SubsDetailsParams params);

        void requestTeamDetail(PracticeDetailsParams params);
    }
}
