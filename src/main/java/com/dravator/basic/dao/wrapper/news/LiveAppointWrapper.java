/*
 * Declares the paired View and Presenter for a bookable live list: the Presenter pages and filters
 * the list and books or cancels entries by liveId, and the View receives the results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LiveAppointmentPresenter.
 */
public interface LiveAppointWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Each View callback has an empty default body, so a screen overrides only the ones it
         * uses and the rest ignore their data.
         */
        default void handleCancelAdvance(int position) {
        }

        default void handleDoAdvance(int position) {
        }

        default void handleLiveMergeResult(NewsLiveMergeData mergeData) {
        }

        default void handleLiveResult(NewsContentResult result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveList(int pageIndex, int pageSize, int state, int listType);

        void requestLiveListByState(int pageIndex);

        /**
         * doAdvance and cancelAdvance take the same position that handleDoAdvance and
         * handleCancelAdvance receive.
         */
        void doAdvance(String liveId, int position);

        void cancelAdvance(String liveId, int position);
    }
}
