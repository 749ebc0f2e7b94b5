/*
 * Pairs a View callback for a live news list with a Presenter request that takes
 * RequestLiveListParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LiveFragmentPresenter.
 */
public interface LiveFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default, so a screen that does not override it discards the NewsLiveListResult.
         */
        default void handleLiveNewsList(NewsLiveListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveNewsList(RequestLiveListParams params);
    }
}
