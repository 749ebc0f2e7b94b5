/*
 * Pairs a View callback for public question-and-answer listings with a Presenter request taking
 * GetOpenQaListParams.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewPoliticListPresenter.
 */
public interface NewPoliticListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * A no-op unless overridden, so GetOpenQaListResponse is ignored otherwise.
         */
        default void handleGetPublicPolitic(GetOpenQaListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getPublicPolitic(GetOpenQaListParams params);
    }
}
