/*
 * Asks the presenter for one leader's details with LeaderDetailParams and takes back a
 * LeaderDetailBean. handleLeaderDetail has no default body, so every implementing screen must
 * provide it.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the leader detail screen and LeaderDetailPresenter.
 */
public interface LeaderDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLeaderDetail(LeaderDetailBean bean);
    }

    interface Presenter extends IBasePresenter {

        void requestLeaderDetail(LeaderDetailParams params);
    }
}
