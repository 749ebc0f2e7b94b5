/*
 * Loads the practice activity list. requestActionPracticeList sends the list parameters with
 * RequestActionPracticeListLogic. The reply whose tag equals that class's name is cast to
 * PracticeActionResponse and handed to the view.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActionPracticeListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.wrapper.practice.ActionPracticeListWrapper;

import presenter.BasePresenter;

//实践活动列表
public class ActionPracticeListPresenter extends BasePresenter<ActionPracticeListWrapper.View>
        implements ActionPracticeListWrapper.Presenter {

    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        // Errors pass through as they arrive, token-error flag included, with no filtering by
        // request.
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // Only one request kind exists here, so any other tag is dropped without a call to the
        // view.
        if(RequestActionPracticeListLogic.class.getName().equals(request))
            mView.handleActionList((PracticeActionResponse) response);
    }

    @Override
    public void requestActionPracticeList(ListParams params) {
        request(params, RequestActionPracticeListLogic.class);
    }
}
