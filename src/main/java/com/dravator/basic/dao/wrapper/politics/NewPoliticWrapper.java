/*
 * Pairs carousel and Q&A index callbacks with a Presenter that fetches each of them.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewPoliticPresenter.
 */
public interface NewPoliticWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Carousel data arrives as NewsContentResult, the same type the news feed callbacks use.
         */
        default void handlePoliticCarouses(NewsContentResult data) {
        }

        default void handleQaIndexList(GetQaIndexListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getQaIndexList(GetQaIndexListParams params);

        /**
         * Takes no parameters, unlike getQaIndexList.
         */
        void getPoliticCarouses();
    }
}
