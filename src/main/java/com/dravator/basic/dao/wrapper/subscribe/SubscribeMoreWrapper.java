/*
 * Declares subscribe, unsubscribe, group-list and group-media requests, each typed to its own
 * params class, and four View callbacks with empty defaults. The subscribe and unsubscribe
 * callbacks pass back the FollowMediaParams beside the CommonResponse, so the screen receives the
 * request details together with each result.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubscribeMorePresenter.
 */
public interface SubscribeMoreWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleDelSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleGroupListByCode(MediaGroupListResult data) {
        }

        /**
         * The signature matches SubscribeRecommendListWrapper.View, so one screen implementing
         * both contracts overrides it once.
         */
        default void handleGroupMediaListByCode(SubscribeRecommendListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void requestGroupListByCode(GetGroupListByCodeParams params);

        void requestGroupMediaList(MediaItemListParams params);
    }
}
