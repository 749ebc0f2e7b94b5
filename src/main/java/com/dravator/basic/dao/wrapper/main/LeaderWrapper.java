/*
 * Loads the leader list for a channel and an int list type, and fetches the first leader channel.
 * Here the View's handleChannelType takes only a single int first id. LeaderHomeWrapper's View, by
 * contrast, receives a whole LeaderChannelListResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the leader list screens and LeaderListPresenter.
 */
public interface LeaderWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLeaderList(LeaderListResult data) {
        }

        default void handleChannelType(int firstId) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLeaderList(String channelId, int listType);

        void requestFirstLeaderChannel();
    }
}
