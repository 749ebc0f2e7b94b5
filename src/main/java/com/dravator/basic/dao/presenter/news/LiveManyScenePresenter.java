/*
 * Requests the live report list by passing the params and RequestLiveReportListLogic to the
 * inherited request. A reply tagged with that logic's class name is cast to LiveReportListResult
 * and handed to the view, and errors pass straight to the view's handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.wrapper.news.LiveManySceneWrapper;

import presenter.BasePresenter;

public class LiveManyScenePresenter extends BasePresenter<LiveManySceneWrapper.View> implements LiveManySceneWrapper.Presenter {


    public LiveManyScenePresenter(Context context, LiveManySceneWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isApiError, String tag, int code, String msg) {
        mView.handleError(isApiError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {

        // Any other tag, including null, leads to no view call.
        if (RequestLiveReportListLogic.class.getName().equals(tag)) {
            mView.handleLiveReportList((LiveReportListResult) result);
        }
    }

    @Override
    public void requestLiveReportList(LiveReportParams params) {
        request(params, RequestLiveReportListLogic.class);
    }
}
