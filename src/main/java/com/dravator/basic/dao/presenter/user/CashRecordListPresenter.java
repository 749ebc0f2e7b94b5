/*
 * Fetches the cash record list. getCashRecordList passes MyAccountListParams to the inherited
 * request with CashRecordListLogic, and a successful reply reaches the view as a
 * CashRecordListResponse.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;

import presenter.BasePresenter;

public class CashRecordListPresenter extends BasePresenter<CashRecordWrapper.View> implements
        CashRecordWrapper.Presenter {
    public CashRecordListPresenter(Context context, CashRecordWrapper.View view) {
        super(context, view);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    /**
     * MyAccountListParams is the same params type used by the reward and coin list presenters;
     * only the logic class decides which list is fetched.
     */
    @Override public void getCashRecordList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, CashRecordListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        // A reply with any other tag is ignored without notifying the view.
        if (CashRecordListLogic.class.getName().equals(logicTag)) {
            mView.handleCashRecordList((CashRecordListResponse) result);
        }
    }
}
