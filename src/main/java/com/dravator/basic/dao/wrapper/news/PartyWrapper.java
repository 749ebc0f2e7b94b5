/*
 * Pairs recommended-news and news-properties callbacks with a Presenter whose only request takes
 * NewsRecommParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

/**
 * The contract between its screens and PartyPresenter.
 */
public interface PartyWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Receives a success flag and the item list as separate arguments rather than one result
         * object.
         */
        default void handleNewsRecommResult(boolean success, List<NewsItemBean> list) {
        }

        /**
         * No Presenter method in this interface has a matching name for properties.
         */
        default void handleNewsPropertiesResult(NewsPropertiesResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestNewsRecommResult(NewsRecommParams params);
    }
}
