/*
 * Declares two requests: requestAppUrl takes no params and answers with a GetDownloadPageResult,
 * and requestInviteInfo takes GetInviteInfoParams. Each answers through its own view callback,
 * which is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and PromotionPresenter.
 */
public interface PromotionWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleInviteInfo(GetInviteInfoResponse data) {
        }

        default void handleRequestAppUrlResult(GetDownloadPageResult response) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestAppUrl();

        void requestInviteInfo(GetInviteInfoParams params);
    }
}
