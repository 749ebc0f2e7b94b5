/*
 * Asks for the recharge presets by handing GetRechargePresetLogic to the base presenter's request,
 * then matches each success reply by equalClass against that same class, casts it to
 * RechargePresetResponse and passes it to the view; errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;
import presenter.BasePresenter;

/**
 * Loads the recharge presets of live gifts.
 */
public class ALGiftRechargePresenter extends BasePresenter<ALGiftRechargeWrapper.View> implements ALGiftRechargeWrapper.Presenter {

    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getRechargePreset() {
        // No parameters are sent; the logic class alone selects the call and tags its reply.
        request(GetRechargePresetLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The view can be gone when a reply arrives, so the reply is then dropped instead of being
        // handed to a null view.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, GetRechargePresetLogic.class)) {
            mView.handleRechargePreset((RechargePresetResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
