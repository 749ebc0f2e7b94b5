/*
 * Declares a one-request contract: setInviteCode takes SetInviteCodeParams, and the view receives
 * a CommonResponse through a callback that does nothing unless overridden.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SetInviteCodePresenter.
 */
public interface SetInviteCodeWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleSetInviteCodeResult(CommonResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void setInviteCode(SetInviteCodeParams params);
    }
}
