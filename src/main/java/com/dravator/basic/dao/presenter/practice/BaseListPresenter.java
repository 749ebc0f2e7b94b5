/*
 * Fetches one list for any screen built on BaseListWrapper. requestBaseList sends BaseListParams
 * with RequestBaseListLogic. The reply tagged with that class's name reaches the view as a
 * BaseListResponse.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestBaseListLogic;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

import presenter.BasePresenter;

/**
 * 实践列表、我的实践公共列表
 */
public class BaseListPresenter extends BasePresenter<BaseListWrapper.View> implements BaseListWrapper.Presenter{
    public BaseListPresenter(Context context, BaseListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        // Error details are forwarded unchanged, so the view must work out from the request string
        // which request failed.
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // An unmatched tag results in no view call.
        if(RequestBaseListLogic.class.getName().equals(request))
            mView.handleBaseList((BaseListResponse) response);
    }

    @Override
    public void requestBaseList(BaseListParams params) {
        request(params, RequestBaseListLogic.class);
    }
}
