/*
 * Pairs content-list and Q&A-list callbacks with a Presenter that requests each one using its own
 * params type.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PoliticListPresenter.
 */
public interface PoliticListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * GetContentListResponse is the same type PoliticCommonQuestionsWrapper delivers for its
         * question list.
         */
        default void handleGetContentList(GetContentListResponse response) {
        }

        default void handleGetQaList(GetQaListResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getQaList(GetQaListParams params);

        void getContentList(GetContentListParams params);
    }
}
