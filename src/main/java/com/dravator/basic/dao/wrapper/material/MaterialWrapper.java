/*
 * Loads the material list with MaterialListParams. The MaterialListResponse goes to handleList, an
 * empty default, so a screen must override handleList to see the list.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MaterialPresenter.
 */
public interface MaterialWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleList(MaterialListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestMaterialList(MaterialListParams params);
    }
}
