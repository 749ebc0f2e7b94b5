package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ReadNewsPaperPresenter.
 */
public interface ReadNewsPaperWrapper {

    interface View extends IBaseView<Presenter> {

        default void handlePaperLastPeriod(PaperLastPeriodResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestPaperLastPeriod();
    }
}
