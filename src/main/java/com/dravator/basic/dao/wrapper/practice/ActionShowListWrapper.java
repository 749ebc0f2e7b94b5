/*
 * Pairs a View callback for an action show list with a Presenter request taking ActionShowParams.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ActionShowListPresenter.
 */
public interface ActionShowListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * ActionShowParams is also the request type in ActionShowDetailsWrapper.
         */
        default void handleActionShowList(ActionShowResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActionShowList(ActionShowParams params);
    }
}
