/*
 * Submits a news tip by handing the caller's params to SubmitBurstLogic, then passes the success
 * reply, cast to CommonResponse, to the view; errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.burst.SubmitBurstLogic;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;
import presenter.BasePresenter;

/**
 * Submits a news tip for BurstSubmitActivity.
 */
public class BurstSubmitPresenter extends BasePresenter<BurstSubmitWrapper.View> implements BurstSubmitWrapper.Presenter {

    public BurstSubmitPresenter(Context context, BurstSubmitWrapper.View view) {
        super(context, view);
    }

    @Override
    public void submitBurst(Parcelable params) {
        // The params are built by the caller and sent as they are.
        request(params, SubmitBurstLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply that arrives after the view is gone is dropped, as is any other tag.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, SubmitBurstLogic.class)) {
            mView.handleSubmitBurstResult((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
