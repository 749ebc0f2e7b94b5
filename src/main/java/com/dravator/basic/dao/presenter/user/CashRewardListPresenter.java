/*
 * Fetches the cash reward list for a RewardCashWrapper view. getCashRewardList sends the params
 * through the inherited request with CashRewardListLogic, and a matching success reply is cast to
 * CashRewardListResponse for the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRewardListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

import presenter.BasePresenter;

public class CashRewardListPresenter extends BasePresenter<RewardCashWrapper.View> implements
        RewardCashWrapper.Presenter {
    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context, view);
    }
    
    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        // Failures are passed through untouched, including the tokenError flag, so the view
        // decides what a token error means.
        mView.handleError(tokenError, logicTag, code, msg);
    }

    @Override public void getCashRewardList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, CashRewardListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        // The logicTag check keeps replies from any other logic class from reaching the cast.
        if (CashRewardListLogic.class.getName().equals(logicTag)) {
            mView.handleCashRewardList((CashRewardListResponse) result);
        }
    }
}
