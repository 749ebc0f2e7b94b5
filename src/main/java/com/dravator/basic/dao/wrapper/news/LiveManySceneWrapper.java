/*
 * Pairs a View callback for a live report list with a Presenter request that takes
 * LiveReportParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LiveManyScenePresenter.
 */
public interface LiveManySceneWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * A no-op unless overridden, so a screen that never overrides it sees no report data.
         */
        default void handleLiveReportList(LiveReportListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveReportList(LiveReportParams params);
    }
}
