/*
 * Sends a programme screen's requests for play counting, the chat user sign, the programme's
 * activity, and programme or live info, and routes successful replies to the view by tag.
 * requestRTFProgramInfo and requestRTFLiveInfo both go through RequestRTFLiveInfoLogic, so both
 * replies arrive at handleRTFLiveInfo. Every request takes a plain Parcelable, so the caller
 * builds the parameter object each logic class needs.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.logic.rtf.RequestRftActivityLogic;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import presenter.BasePresenter;

/**
 * Loads a live or on-demand programme, its activity and chat sign, and counts its plays.
 */
public class ProgramVodDetailPresenter extends BasePresenter<ProgramVodDetailWrapper.View> implements ProgramVodDetailWrapper.Presenter {

    public ProgramVodDetailPresenter(Context context, ProgramVodDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void addPlayCount(Parcelable params) {
        // No branch in handleSuccessReply matches AddPlayCountLogic, so a successful play count
        // does not call the view. A failed one still reaches handleError.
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
    public void requestRTFProgramInfo(Parcelable params) {
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void requestRTFLiveInfo(Parcelable params) {
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // The user sign reply is cast to NewsLiveUserSigBean before the view gets it.
        if (equalClass(tag, GetRftImUserSignLogic.class)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) result);
        } else if (equalClass(tag, RequestRftActivityLogic.class)) {
            mView.handleActivityResult((RftBaseActivityResult) result);
        } else if (equalClass(tag, RequestRTFLiveInfoLogic.class)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) result);
        } else if (equalClass(tag, RequestRTFLiveInfoLogic.class)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors are passed on unchanged.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
