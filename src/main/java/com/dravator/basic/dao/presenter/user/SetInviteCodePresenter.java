/*
 * Submits an invite code through the base presenter's request call keyed by SetInviteCodeLogic,
 * and passes the CommonResponse reply or any error straight to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SetInviteCodeLogic;
import com.dravator.basic.dao.model.params.user.SetInviteCodeParams;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;

import presenter.BasePresenter;

public class SetInviteCodePresenter extends BasePresenter<SetInviteCodeWrapper.View> implements SetInviteCodeWrapper.Presenter {

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // Only this one tag is handled. Because getName() is never null, equals returns false for
        // a null or foreign tag, and that reply is ignored.
        if (SetInviteCodeLogic.class.getName().equals(tag)) {
            mView.handleSetInviteCodeResult((CommonResponse) reply);
        }

    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        request(params, SetInviteCodeLogic.class);
    }
}
