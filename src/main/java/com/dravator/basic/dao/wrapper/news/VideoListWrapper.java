/*
 * Pairs a View callback for a video news list with a Presenter request taking VideoNewsParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and VideoListPresenter.
 */
public interface VideoListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default, so NewsVideoListResult reaches only screens that override it.
         */
        default void handleVideoNewsList(NewsVideoListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestVideoNewsList(VideoNewsParams params);
    }
}
