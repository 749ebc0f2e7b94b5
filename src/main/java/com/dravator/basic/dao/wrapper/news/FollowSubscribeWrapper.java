/*
 * Mixes following and unfollowing a media account into other contracts; the View does not extend
 * IBaseView. Both callbacks receive the FollowMediaParams of their request back, so a screen can
 * tell which account changed.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;

/**
 * Following a media account and cancelling the follow, which the topic screens' contracts share.
 */
public interface FollowSubscribeWrapper {

    interface View {

        default void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
