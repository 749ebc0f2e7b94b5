package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

import presenter.BasePresenter;

/**
 * Presenter that fetches the latest newspaper period. The request takes no params.
 */
public class ReadNewsPaperPresenter extends BasePresenter<ReadNewsPaperWrapper.View> implements ReadNewsPaperWrapper.Presenter {
    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestPaperLastPeriod() {
        request(RequestLastPaperPeriodLogic.class);
    }

    @Override
    public void handleError(boolean netError, String responseCode,  int code, String message) {
        mView.handleError(netError, responseCode, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String responseCode, T t, P p) {
        // This is the only reply handled; any other responseCode is ignored.
        if(RequestLastPaperPeriodLogic.class.getName().equals(responseCode)){
            mView.handlePaperLastPeriod((PaperLastPeriodResult) t);
        }
    }

}
