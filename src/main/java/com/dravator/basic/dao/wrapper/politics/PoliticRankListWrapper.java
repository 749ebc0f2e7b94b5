/*
 * Pairs a View callback for a rank list with a Presenter request taking GetQaIndexListParams.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PoliticRankListPresenter.
 */
public interface PoliticRankListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Uses the same params and response types as NewPoliticWrapper's Q&A index request.
         */
        default void handleRankList(GetQaIndexListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void getRankList(GetQaIndexListParams params);
    }
}
