/*
 * Pairs a View callback for a live comment list with a Presenter request built from
 * LiveCommentListParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LiveGetCommontPresenter.
 */
public interface LiveGetCommentWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default; a screen must override it to receive the LiveCommentListResult.
         */
        default void handleCommentList(LiveCommentListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestCommentList(LiveCommentListParams params);
    }
}
