/*
 * Fetches the list of activities to choose from with ActivityListParams and hands the
 * ActivityListResponse to handleList. Because handleList is an empty default, a screen that does
 * not override it ignores the list.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ActivityChoosePresenter.
 */
public interface ActivityChooseWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleList(ActivityListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestActivityList(ActivityListParams params);
    }
}
