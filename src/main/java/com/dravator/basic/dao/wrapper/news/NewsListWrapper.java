/*
 * Pairs a View callback for a news list with a Presenter request built from NewsContentListParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewsListPresenter.
 */
public interface NewsListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default, so a screen receives the NewsContentResult only if it overrides this.
         */
        default void handleNewsListResponse(NewsContentResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestNewsList(NewsContentListParams params);
    }
}
