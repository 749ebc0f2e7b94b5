/*
 * Declares applying for and changing a media registration. Both requests take ApplyMediaParams and
 * both View callbacks receive a CommonResponse, so the method name, not the types, separates a new
 * application from a change.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RegisterMediaPresenter.
 */
public interface RegisterMediaWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleApplyMedia(CommonResponse response) {
        }

        default void handleChangeMedia(CommonResponse response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestApplyMedia(ApplyMediaParams params);

        void requestChangeMedia(ApplyMediaParams params);
    }
}
