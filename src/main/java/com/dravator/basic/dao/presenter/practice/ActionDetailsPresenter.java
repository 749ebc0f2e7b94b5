/*
 * Drives the activity details screen in the practice centre. The view can ask for an activity's
 * details or ask to enrol in it, and each call hands its parameters to request together with a
 * logic class. The success reply is routed back by matching its request tag against that class's
 * name. Failures of either request go unchanged to the same view error handler.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestSignUpActionLogic;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.params.practice.EnrollParam;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.wrapper.practice.ActionDetailsWrapper;

import presenter.BasePresenter;

//实践中心活动详情
public class ActionDetailsPresenter extends BasePresenter<ActionDetailsWrapper.View>
        implements ActionDetailsWrapper.Presenter {
    /**
     * The context and view go straight to BasePresenter, whose mView field the callbacks below
     * use.
     */
    public ActionDetailsPresenter(Context context, ActionDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // Any tag other than the two logic class names is ignored. Each cast assumes its logic
        // class yields that response type; a mismatched response throws ClassCastException.
        if(RequestActionDetailsLogic.class.getName().equals(request))
            mView.handleActionDetails((ActionResultResponse) response);
        else if(RequestSignUpActionLogic.class.getName().equals(request))
            mView.handleEnrollSuccess((CommonResponse) response);
    }

    @Override
    public void requestActionDetails(ActionParams params) {
        request(params, RequestActionDetailsLogic.class);
    }

    @Override
    public void requestActionEnroll(EnrollParam param) {
        // Enrolment uses a different logic class from details, which is what lets
        // handleSuccessReply tell the two replies apart.
        request(param, RequestSignUpActionLogic.class);
    }
}
