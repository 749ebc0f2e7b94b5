/*
 * Backs the activity showcase details screen with three requests: fetching the details, giving
 * praise and withdrawing it. Each request method pairs its parameters with its own logic class.
 * handleSuccessReply uses that class's name as the tag to pick the view callback. Details arrive
 * as an ActionShowBean, and both praise outcomes arrive as a CommonResponse.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;

import presenter.BasePresenter;

//活动展示详情
public class ActionShowDetailsPresenter extends BasePresenter<ActionShowDetailsWrapper.View>
        implements ActionShowDetailsWrapper.Presenter {


    public ActionShowDetailsPresenter(Context context, ActionShowDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String request, int code, String msg) {
        mView.handleError(tokenError, request, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String request, T response, P params) {
        // The three branches are mutually exclusive. Praise and un-praise share a response type,
        // so only the tag tells them apart, and an unknown tag is ignored.
        if(RequestActionShowDetailsLogic.class.getName().equals(request))
            mView.handleDetails((ActionShowBean) response);
        else if(RequestActionShowPraiseLogic.class.getName().equals(request))
            mView.handlePraiseSuccess((CommonResponse) response);
        else if(RequestActionShowUnPraiseLogic.class.getName().equals(request))
            mView.handleUnPraiseSuccess((CommonResponse) response);
    }

    @Override
    public void requestActionShowDetails(ActionShowParams params) {
        request(params, RequestActionShowDetailsLogic.class);
    }

    @Override
    public void requestPraise(PraiseParams params) {
        // Praise and un-praise take the same PraiseParams, so the logic class passed here, not the
        // parameters, decides which action is requested.
        request(params, RequestActionShowPraiseLogic.class);
    }

    @Override
    public void requestUnPraise(PraiseParams params) {
        request(params, RequestActionShowUnPraiseLogic.class);
    }
}
