/*
 * Pairs a View callback for an action list with a Presenter request taking ListParams.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ActionPracticeListPresenter.
 */
public interface ActionPracticeListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default, so PracticeActionResponse reaches only screens that override it.
         */
        default void handleActionList(PracticeActionResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActionPracticeList(ListParams params);
    }
}
