/*
 * Requests two steps through the base presenter by logic class: sending a code and retrieving the
 * password. Both replies are plain CommonResponse objects, so handleSuccessReply tells them apart
 * only by the tag and routes each to its own view callback.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;

import presenter.BasePresenter;

public class SetPassPresenter extends BasePresenter<SetPassWrapper.View> implements SetPassWrapper.Presenter {


    public SetPassPresenter(Context context, SetPassWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // TextUtils.equals returns false for a null tag, so such a reply reaches neither callback.
        if (TextUtils.equals(SendCodeLogic.class.getName(), tag)) {
            mView.handleSendCodeResult((CommonResponse) reply);
        } else if (TextUtils.equals(RetrievePwdLogic.class.getName(), tag)) {
            mView.handleRetrievePwd((CommonResponse) reply);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // RegisterByPhonePresenter uses SendCodeLogic as well; here its reply is routed to this
        // view's handleSendCodeResult.
        request(params, SendCodeLogic.class);
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        request(params, RetrievePwdLogic.class);
    }
}
