/*
 * Forwards five requests, the full shoot list, the user's own shoot list, user info, the publish
 * permission check and media id registration, each tagged by its logic class, and routes each
 * success reply to the matching view handler after casting it to its response type. Both list
 * requests end in the same handlePaiList, so the view cannot tell from the call which list
 * answered. Errors reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.alrecord.CanPaiPaiLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import presenter.BasePresenter;

/**
 * Loads the shoots lists and whether the user may publish for PaiFragment.
 */
public class PaiListPresenter extends BasePresenter<PaiListWrapper.View> implements PaiListWrapper.Presenter {

    public PaiListPresenter(Context context, PaiListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestAllPaiList(Parcelable params) {
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestMyPaiList(Parcelable params) {
        // Caller-built params pass untouched; this presenter adds nothing such as paging to any
        // request.
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void getUserInfoDetail(Parcelable params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void requestCanPaiPai(Parcelable params) {
        request(params, CanPaiPaiLogic.class);
    }

    @Override
    public void requestMediaId(Parcelable params) {
        request(params, RegisterMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Replies arriving after the view is gone are dropped before any cast.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, ObtainAllPaiLogic.class)) {
            mView.handlePaiList((NewsContentResult) result);
        } else if (equalClass(tag, GetMyPaipaiListLogic.class)) {
            mView.handlePaiList((NewsContentResult) result);
        } else if (equalClass(tag, UserInfoLogic.class)) {
            // The user info reply is handed over as the full UserInfoBean, including its media
            // list and token data.
            mView.handleUserInfo((UserInfoBean) result);
        } else if (equalClass(tag, CanPaiPaiLogic.class)) {
            mView.handleCanPaipai((CanPaiPaiResponse) result);
        } else if (equalClass(tag, RegisterMediaLogic.class)) {
            // Any tag not in this chain falls through without effect.
            mView.handleRegisterMediaId((MediaIdCreateResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
