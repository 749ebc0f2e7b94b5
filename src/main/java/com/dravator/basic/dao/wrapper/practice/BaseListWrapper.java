/*
 * Pairs a request taking BaseListParams with a View callback receiving BaseListResponse. View is
 * bound to this Presenter through IBaseView, and its callback is an empty default.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and BaseListPresenter.
 */
public interface BaseListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleBaseList(BaseListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestBaseList(BaseListParams params);
    }
}
