/*
 * Declares a paged push-message contract: the Presenter fetches by page number, and the View
 * receives each list with an isRefresh flag, plus a hideLoading call.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface PushMessageWrapper {

    interface View extends IBaseView<Presenter> {
        void hideLoading();

        void showPushMessageList(List<PushMsgChildEntity> list, boolean isRefresh);
    }

    interface Presenter extends IBasePresenter {

        void getPushList(int page);
    }
}
