/*
 * Presenter for the user's points. Each of the three request methods starts one logic:
 * PersonalIntegralLogic, IntegralDetailLogic or IntegralRuleLogic. handleSuccessReply matches the
 * reply's tag against those logic class names to choose the view method and the response type to
 * cast to. The three requests are independent and can be made in any order; each reply is routed
 * by its own tag.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.IntegralDetailLogic;
import com.dravator.basic.dao.logic.user.IntegralRuleLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;

import presenter.BasePresenter;

/**
 * Runs the points logics (balance, detail, rules) and hands each reply to its view method.
 */
public class IntegralPresenter extends BasePresenter<IntegralWrapper.View> implements IntegralWrapper.Presenter {

    public IntegralPresenter(Context context, IntegralWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestPersonalIntegral() {
        // Callers pass nothing here because the params object is created fresh, with no fields set
        // by this method.
        request(new PersonalIntegralParams(), PersonalIntegralLogic.class);
    }

    @Override
    public void requestIntegralDetail(IntegralDetailParams params) {
        request(params, IntegralDetailLogic.class);
    }

    @Override
    public void requestIntegralRule(IntegralRuleParams params) {
        request(params, IntegralRuleLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The tag is compared with the logic class's full name, so the reply of
        // PersonalIntegralLogic reaches handlePersonalIntegral as a PersonalIntegralResponse. A
        // tag matching none of the three branches does nothing. This handler does not check mView
        // before calling it.
        if (PersonalIntegralLogic.class.getName().equals(tag)) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) result);
        } else if (IntegralDetailLogic.class.getName().equals(tag)) {
            mView.handleIntegralDetail((IntegralDetailResponse) result);
        } else if (IntegralRuleLogic.class.getName().equals(tag)) {
            mView.handleIntegralRule((IntegralRuleResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // The error goes to the view with tokenError, tag, code and msg unchanged, so the view can
        // tell from the tag which of the three requests failed.
        mView.handleError(tokenError, tag, code, msg);
    }
}
