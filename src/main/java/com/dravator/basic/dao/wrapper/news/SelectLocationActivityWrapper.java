/*
 * Pairs a View callback for a channel list with a Presenter request that takes ChannelListParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SelectLocationActivityPresenter.
 */
public interface SelectLocationActivityWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Has the same name and ChannelListResult argument as NewsFragmentWrapper's callback, but
         * empty by default here.
         */
        default void handleChannelListByCode(ChannelListResult channelListResult) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestChannelListByCode(ChannelListParams params);
    }
}
