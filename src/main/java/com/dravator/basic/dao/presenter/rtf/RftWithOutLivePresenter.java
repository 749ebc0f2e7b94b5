/*
 * Sends the requests of a channel screen that has no live stream and routes each reply back to its
 * view. Each public request method hands its params to BasePresenter.request together with a logic
 * class. handleSuccessReply then matches the reply's tag against those same classes with
 * equalClass and casts the result to the type the view method takes. Failures skip that matching
 * and go straight to the view's handleError with the token flag, tag, code and message.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.logic.rtf.RequestRftActivityLogic;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;
import presenter.BasePresenter;

/**
 * Loads a channel's programmes when it has no live stream.
 */
public class RftWithOutLivePresenter extends BasePresenter<RftWithOutLiveWrapper.View> implements RftWithOutLiveWrapper.Presenter {

    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void addPlayCount(Parcelable params) {
        // No success branch below matches AddPlayCountLogic, so a successful count reaches the
        // view as nothing; only a failure is reported, through handleError.
        request(params, AddPlayCountLogic.class);
    }

    @Override
    public void getUserSig(Parcelable params) {
        request(params, GetRftImUserSignLogic.class);
    }

    @Override
    public void requestActivityResult(Parcelable params) {
        request(params, RequestRftActivityLogic.class);
    }

    @Override
    public void requestProgramList(Parcelable params) {
        request(params, RequestAllProgramListLogic.class);
    }

    @Override
    public void requestRTFProgramInfo(RTFProgramInfoParams params) {
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The view may be gone by the time a reply arrives; with no view the reply is dropped
        // rather than cast and delivered.
        if (mView == null) {
            return;
        }
        // A tag matching none of the classes falls through every branch and is ignored.
        if (equalClass(tag, GetRftImUserSignLogic.class)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) result);
        } else if (equalClass(tag, RequestRftActivityLogic.class)) {
            mView.handleActivityResult((RftBaseActivityResult) result);
        } else if (equalClass(tag, RequestAllProgramListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) result);
        } else if (equalClass(tag, RequestRTFLiveInfoLogic.class)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
