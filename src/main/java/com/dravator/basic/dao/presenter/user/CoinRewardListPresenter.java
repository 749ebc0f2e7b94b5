/*
 * Serves two lists to one view from the same MyAccountListParams type. getPresentRecordList uses
 * CoinRewardListLogic and getPresentList uses PresentListLogic, both through the inherited
 * request. handleSuccessReply tells the replies apart only by logicTag, so each logic class maps
 * to its own view callback and response type.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRewardListLogic;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

import presenter.BasePresenter;

public class CoinRewardListPresenter extends BasePresenter<CoinRewardWrapper.View> implements
        CoinRewardWrapper.Presenter {
    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context, view);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        // Replies from CoinRewardListLogic go to handlePresentRecordList, matching
        // getPresentRecordList, which is the method that sends that logic.
        if (CoinRewardListLogic.class.getName().equals(logicTag)) {
            mView.handlePresentRecordList((CoinRewardListResponse) result);
        } else if (PresentListLogic.class.getName().equals(logicTag)) {
            mView.handlePresentList((PresentListResponse) result);
        }

    }

    @Override public void getPresentRecordList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, CoinRewardListLogic.class);
    }

    /**
     * Because both methods accept the same params, calling the wrong one sends the request to the
     * other list's logic.
     */
    @Override public void getPresentList(MyAccountListParams myAccountListParams) {
        request(myAccountListParams, PresentListLogic.class);
    }
}
