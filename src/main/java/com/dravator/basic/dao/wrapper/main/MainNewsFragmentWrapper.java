/*
 * Loads the channel list and the home data for the main news screen, and lets a caller hand the
 * presenter a channel list together with the params it came from. The home data callback takes
 * MainNewsFragmentPresenter.HomeDataHolder, a type nested in the presenter class, so this contract
 * depends on that class.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MainNewsFragmentPresenter.
 */
public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleChannelResult(ChannelListResult channelListResult) {
        }

        default void handleSjHomeResult(MainNewsFragmentPresenter.HomeDataHolder sjHomeBean) {
        }
    }

    interface Presenter extends IBasePresenter {

        void cacheChannelResult(ChannelListParams params, ChannelListResult result);

        void requestChannelResult(ChannelListParams params);

        void requestSjHomeData();
    }
}
