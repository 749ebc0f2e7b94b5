/*
 * Declares a one-request contract in which the presenter takes GetLabelListParams and the view
 * gets a GetLabelListResponse; the callback's empty default means a screen that doesn't override
 * it drops the result.
 */
package com.dravator.basic.dao.wrapper.uar;

import com.dravator.basic.dao.model.params.news.GetLabelListParams;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ShieldPresenter.
 */
public interface ShieldWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLabelListResult(GetLabelListResponse loadMoreResponse) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLableList(GetLabelListParams params);
    }
}
