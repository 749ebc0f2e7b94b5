/*
 * Declares the contract for listing collected items and cancelling a collection. The list arrives
 * as a CollectListResult, while a cancellation answers only with a CommonResponse, so the screen
 * learns of success or failure but gets no updated list from it. Both view callbacks default to
 * doing nothing.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CollectListParams;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CollectionListPresenter.
 */
public interface CollectionListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCancelCollectionResult(CommonResponse data) {
        }

        default void handleCollectionListResult(CollectListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void cancelCollection(CancelCollectParams params);

        void requestCollectionList(CollectListParams params);
    }
}
