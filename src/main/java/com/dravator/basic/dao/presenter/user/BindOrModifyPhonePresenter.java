/*
 * Drives the phone binding and changing screen through four independent requests: binding a phone,
 * changing it, sending a verification code and asking whether accounts need merging. Each public
 * method hands its params to the inherited request with its own logic class, and
 * handleSuccessReply uses that class's name to pick the matching view callback and result type. No
 * state is held here, so any ordering between the calls is left to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.ChangePhoneLogic;
import com.dravator.basic.dao.logic.user.RequestIsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

import presenter.BasePresenter;

public class BindOrModifyPhonePresenter
        extends BasePresenter<BindOrModifyPhoneWrapper.View>
        implements BindOrModifyPhoneWrapper.Presenter {
    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override public void bindPhone(BindPhoneParams params) {
        request(params, BindPhoneLogic.class);
    }

    @Override public void handleError(boolean tokenError, String logicTag, int code, String msg) {
        mView.handleError(tokenError, logicTag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag,
            T result, P params) {
        // The chain compares logicTag with each logic class name in turn; change and send-code
        // replies are both plain CommonResponse, so the separate branches are what tell the view
        // which action succeeded, and an unmatched tag gets no callback.
        if (BindPhoneLogic.class.getName().equals(logicTag)) {
            mView.handleBindPhoneResult((BindPhoneResult) result);
        } else if (ChangePhoneLogic.class.getName().equals(logicTag)) {
            mView.handleModifyPhoneResult((CommonResponse) result);
        } else if (SendCodeLogic.class.getName().equals(logicTag)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (RequestIsNeedMergeLogic.class.getName().equals(logicTag)) {
            mView.handleIsNeedMergeResult((IsNeedMergeResult) result);
        }

    }

   /**
    * The merge check goes through the same request path; its reply arrives as an
    * IsNeedMergeResult.
    */
   @Override public void isNeedMerge(IsNeedMergeParams params) {
        request(params, RequestIsNeedMergeLogic.class);
    }

    @Override public void modifyPhone(ChangePhoneParams params) {
        request(params, ChangePhoneLogic.class);
    }

    @Override public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }
}
