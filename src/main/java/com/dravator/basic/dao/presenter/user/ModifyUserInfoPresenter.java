/*
 * Presenter for editing the signed-in user. It changes profile fields, uploads the head image,
 * sends a verification code and logs out. Each request goes through BasePresenter.request with its
 * own logic class. handleSuccessReply picks the view callback from the tag and casts the reply to
 * that logic's response type.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.LoginOutParams;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import presenter.BasePresenter;

/**
 * Changes the user's info and head image, sends codes and logs out.
 */
public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void uploadHeadImg(Parcelable params) {
        // The upload params are taken as a plain Parcelable. The reply arrives as an
        // UploadHeadImgResult, which the view can use to update the shown image.
        request(params, UploadHeadImgLogic.class);
    }

    @Override
    public void sendCode(Parcelable params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void requestLoginOut() {
        // Logging out needs no caller input, so a new LoginOutParams is built here.
        request(new LoginOutParams(), LoginOutLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, ModifyUserInfoLogic.class)) {
            // The original request params are handed back with the reply, so the view knows which
            // fields were changed. This cast relies on modifyUserInfo being the only path that
            // sends ModifyUserInfoParams with this logic.
            mView.handleModifyUserInfoResult((CommonResponse) result, (ModifyUserInfoParams) params);
        } else if (equalClass(tag, UploadHeadImgLogic.class)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) result);
        } else if (equalClass(tag, SendCodeLogic.class)) {
            mView.handleSendCodeResult((CommonResponse) result);
        } else if (equalClass(tag, LoginOutLogic.class)) {
            mView.handleLoginOutResult((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
