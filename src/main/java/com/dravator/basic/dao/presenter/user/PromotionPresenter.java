/*
 * Sends two requests through the base presenter's request call, each keyed by a logic class: one
 * for the download page and one for invite info. When a reply arrives, handleSuccessReply compares
 * its tag with those class names and hands the reply, cast to the matching type, to the matching
 * view callback. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.GetDownloadPageLogic;
import com.dravator.basic.dao.logic.user.GetInviteInfoLogic;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;

import presenter.BasePresenter;

public class PromotionPresenter extends BasePresenter<PromotionWrapper.View> implements PromotionWrapper.Presenter {


    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int status, String message) {
        mView.handleError(tokenError, tag, status, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T reply, P requestParam) {
        // TextUtils.equals returns false for a null tag, so an untagged or unknown reply reaches
        // neither branch and is dropped.
        if (TextUtils.equals(GetDownloadPageLogic.class.getName(), tag)) {
            mView.handleRequestAppUrlResult((GetDownloadPageResult) reply);
        } else if (TextUtils.equals(GetInviteInfoLogic.class.getName(), tag)) {
            mView.handleInviteInfo((GetInviteInfoResponse) reply);
        }
    }

    @Override
    public void requestAppUrl() {
        // No params are passed here, unlike requestInviteInfo; the reply is matched by
        // GetDownloadPageLogic's class name.
        request(GetDownloadPageLogic.class);
    }

    @Override
    public void requestInviteInfo(GetInviteInfoParams params) {
        request(params, GetInviteInfoLogic.class);
    }
}
