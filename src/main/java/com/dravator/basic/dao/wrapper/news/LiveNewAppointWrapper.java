/*
 * Second booking contract for live lists: the Presenter pages by state and list type, searches
 * with LiveNewSearchListParams and books entries, using NewsContentResult2 and NewsLiveMergeData2
 * instead of the types in LiveAppointWrapper.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the live lists (by state, the user's bookings, search) and
 * LiveNewAppointmentPresenter.
 */
public interface LiveNewAppointWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLiveResult(NewsContentResult2 result) {
        }

        default void handleLiveMergeResult(NewsLiveMergeData2 result) {
        }

        /**
         * Has the same position and type parameters as doAdvance. There is no cancel pair here,
         * unlike LiveAppointWrapper.
         */
        default void handleDoAdvance(int position, int type) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveList(int pageNum, int pageSize, int state, int listType);

        void requestLiveListByState(int pageNum);

        void requestSearchLiveList(LiveNewSearchListParams params);

        void doAdvance(String liveId, int position, int type);
    }
}
