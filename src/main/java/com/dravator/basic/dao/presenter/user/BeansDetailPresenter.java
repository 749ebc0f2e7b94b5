/*
 * Loads an account detail list. getAccountDetailList sends the params through the inherited
 * request with AccountDetailListLogic, and the reply reaches the view as an
 * AccountDetailListResponse, while failures go to the view's handleError.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AccountDetailListLogic;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;

import presenter.BasePresenter;

public class BeansDetailPresenter extends BasePresenter<BeansDetailWrapper.View> implements
        BeansDetailWrapper.Presenter {
    public BeansDetailPresenter(Context context, BeansDetailWrapper.View view) {
        super(context, view);
    }

    @Override public void getAccountDetailList(AccountDetailListParams params) {
        request(params, AccountDetailListLogic.class);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }
    
    @Override public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicTag, T result, P params) {
        // Only the AccountDetailListLogic tag is handled; the cast is valid because that logic's
        // replies are this response type, and other tags are dropped silently.
        if (AccountDetailListLogic.class.getName().equals(logicTag)) {
            mView.handleAccountDetailList((AccountDetailListResponse) result);
        }
    }
}
