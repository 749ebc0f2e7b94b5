/*
 * Pairs a View callback for common questions with a Presenter request taking GetContentListParams.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PoliticCommonQuestionPresenter.
 */
public interface PoliticCommonQuestionsWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Empty by default, so a screen must override it to get the GetContentListResponse.
         */
        default void handleQuestionList(GetContentListResponse list) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getQuestionList(GetContentListParams params);
    }
}
