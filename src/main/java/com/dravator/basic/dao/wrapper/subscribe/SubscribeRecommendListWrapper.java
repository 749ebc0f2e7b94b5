/*
 * Declares subscribe, unsubscribe, channel-list, group-media and recommendation requests and five
 * View callbacks with empty defaults. Unlike SubscribeMoreWrapper, the subscribe callbacks here
 * receive only the CommonResponse, without the params. handleGroupMediaListByCode and
 * handleRecommendListResult both receive SubscribeRecommendListResult, so the name decides which
 * override runs.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubscribeRecommendListPresenter.
 */
public interface SubscribeRecommendListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddSubscribe(CommonResponse response) {
        }

        default void handleChannelListByCode(ChannelListResult result) {
        }

        default void handleDelSubscribe(CommonResponse response) {
        }

        default void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        }

        default void handleRecommendListResult(SubscribeRecommendListResult result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAddSubscribe(FollowMediaParams params);

        void requestChannelListByCode(ChannelListParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void requestGroupMediaList(MediaItemListParams params);

        /**
         * Takes no arguments, matching the method of the same name in
         * SubscribeNewsListWrapper.Presenter, so a class implementing both contracts satisfies
         * both with one method.
         */
        void requestRecommendList();
    }
}
