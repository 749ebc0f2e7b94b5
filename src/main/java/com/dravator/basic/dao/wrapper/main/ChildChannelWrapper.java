/*
 * Sends a request for the channels under a code from the screen to its presenter, and carries the
 * ChannelListResult back. Unlike the default-bodied callbacks of other contracts here,
 * handleChannelListByCode has no body, so every screen must implement it.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between the sub-channel screen and ChildChannelPresenter.
 */
public interface ChildChannelWrapper {

    interface View extends IBaseView<Presenter> {

        void handleChannelListByCode(ChannelListResult result);
    }

    interface Presenter extends IBasePresenter {

        void requestChannelListByCode(ChannelListParams params);
    }
}
