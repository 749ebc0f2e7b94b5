/*
 * Declares the contract for searching media by keyword and following or unfollowing it. The
 * presenter takes SearchMediaItemParams for the two lookups and FollowMediaParams for the two
 * subscription calls, and the view is handed each outcome through a handle callback. Every view
 * callback has an empty default body, so a screen overrides only the results it uses and silently
 * drops the rest.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubscribeSearchKeywordPresenter.
 */
public interface SubscribeSearchKeywordWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleMediaList(SubscribeRecommendListResult data) {
        }

        default void handleStyleCardMediaResult(NewsContentResult data) {
        }

        /**
         * Gets the FollowMediaParams back alongside the bare CommonResponse, so the screen has the
         * request's own params in hand without having to keep a copy.
         */
        default void handleAddSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleDelSubscribe(CommonResponse data, FollowMediaParams params) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestMediaList(SearchMediaItemParams params);

        void requestStyleCardMedia(SearchMediaItemParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
