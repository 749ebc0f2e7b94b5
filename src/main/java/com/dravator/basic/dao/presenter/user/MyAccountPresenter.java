/*
 * Presenter for the user's accounts. queryMyAccount, queryMediaAccount and getMediaPaySet all take
 * the same MyAccountParams but start different logics. Their replies come back as
 * MyAccountResponse, AccountDetailResponse and PaySetResponse. The tag, not the params, tells the
 * replies apart, so one params object can serve all three calls.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.logic.user.PaySetLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;
import presenter.BasePresenter;

/**
 * Loads the user's coin account, media account and its pay settings.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountWrapper.View> implements MyAccountWrapper.Presenter {

    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context, view);
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        // QueryMyAccountLogic is the same logic that LoginPresenter.queryMyAccount starts, and
        // both hand the view a MyAccountResponse.
        request(params, QueryMyAccountLogic.class);
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        request(params, MyAccountLogic.class);
    }

    @Override
    public void getMediaPaySet(MyAccountParams params) {
        request(params, PaySetLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply that arrives after the view is gone is dropped.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, QueryMyAccountLogic.class)) {
            mView.handleQueryMyAccount((MyAccountResponse) result);
        } else if (equalClass(tag, MyAccountLogic.class)) {
            mView.handleMediaAccount((AccountDetailResponse) result);
        } else if (equalClass(tag, PaySetLogic.class)) {
            mView.handleMediaPaySet((PaySetResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
