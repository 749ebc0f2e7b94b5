/*
 * Loads a channel's info, its news list and the properties of a set of contents. Each result type
 * has one empty default callback. The news list params type is written fully qualified rather than
 * imported.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and VideoChannelPresenter.
 */
public interface ChannelInfoWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleChannelInfo(ChannelInfoResponse data) {
        }

        default void handleNewsListResponse(NewsContentResult data) {
        }

        default void handleNewsProperties(NewsPropertiesResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestChannelInfo(ChannelInfoParams params);

        void requestNewsList(com.dravator.basic.dao.model.params.news.NewsContentListParams params);

        /**
         * Several content ids travel in one String, and this contract does not fix how they are
         * joined.
         */
        void requestNewsProperties(String contentIds);
    }
}
