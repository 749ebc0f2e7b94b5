/*
 * Fetches the coin record list. getCoinRecordList hands MyAccountListParams to the inherited
 * request with CoinRecordListLogic, and handleSuccessReply turns a reply tagged with that class's
 * name into a CoinRecordListResponse for the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;

import presenter.BasePresenter;

public class CoinRecordListPresenter extends BasePresenter<CoinRecordWrapper.View> implements
        CoinRecordWrapper.Presenter {
    public CoinRecordListPresenter(Context context, CoinRecordWrapper.View view) {
        super(context, view);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    /**
     * The same params type serves the cash record and reward lists; choosing CoinRecordListLogic
     * here is what selects the coin records.
     */
    @Override public void getCoinRecordList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, CoinRecordListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        // Unmatched tags are dropped without a callback.
        if (CoinRecordListLogic.class.getName().equals(logicTag)) {
            mView.handleCoinRecordList((CoinRecordListResponse) result);
        }
    }
}
