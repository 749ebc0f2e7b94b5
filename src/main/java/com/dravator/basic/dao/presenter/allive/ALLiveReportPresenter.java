/*
 * Sends a report through AddInformLogic and hands the success reply, cast to CommonResponse, back
 * to the view, matching it by equalClass on that same logic class; errors reach the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AddInformLogic;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;
import presenter.BasePresenter;

/**
 * Reports a live to the editors.
 */
public class ALLiveReportPresenter extends BasePresenter<ALLiveReportWrapper.View> implements ALLiveReportWrapper.Presenter {

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context, view);
    }

    @Override
    public void postReportInfo(Parcelable params) {
        // The caller builds the report params; they are passed on untouched.
        request(params, AddInformLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply that comes after the view is gone is ignored, as is any tag other than
        // AddInformLogic.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, AddInformLogic.class)) {
            mView.handlePostReportInfo((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
