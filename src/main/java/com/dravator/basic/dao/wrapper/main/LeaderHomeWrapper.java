/*
 * Fetches the first level of leader channels with a request that takes no arguments.
 * handleFirstLeaderChannel has no default body, so each implementing screen must define it.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the leader home screens and LeaderHomePresenter.
 */
public interface LeaderHomeWrapper {

    interface View extends IBaseView<Presenter> {

        void handleFirstLeaderChannel(LeaderChannelListResult result);
    }

    interface Presenter extends IBasePresenter {

        void requestFirstLeaderChannel();
    }
}
