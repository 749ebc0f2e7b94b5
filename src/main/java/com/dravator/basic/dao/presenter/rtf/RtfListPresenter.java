/*
 * Issues the channel-list screen's requests for live channels, their EPG, live news programmes and
 * on-demand lists, and hands each reply to the matching view method. Every request method names
 * one logic class, and handleSuccessReply identifies the reply by comparing its tag with those
 * same classes. Adding a request therefore means adding both a method and a branch. Errors from
 * any request are forwarded unchanged to the view.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.rtf.RequestChoiceListLogic;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;
import presenter.BasePresenter;

/**
 * Loads the radio and TV channels, their programmes and on-demand lists.
 */
public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLiveList(Parcelable params) {
        request(params, RequestRTFLiveListLogic.class);
    }

    @Override
    public void requestEPG(Parcelable params) {
        request(params, RequestEPGLogic.class);
    }

    @Override
    public void requestLiveProgram(Parcelable params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestVodNoCategoryList(Parcelable params) {
        // The uncategorised on-demand list uses the choice-list logic, so its reply arrives
        // through handleChoiceListResult rather than through handleVodProgramList.
        request(params, RequestChoiceListLogic.class);
    }

    @Override
    public void requestVodProgramList(Parcelable params) {
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply that outlives the view is dropped here, before any cast.
        if (mView == null) {
            return;
        }
        // Each cast assumes the logic named in the branch returns that response type; a mismatch
        // throws ClassCastException.
        if (equalClass(tag, RequestRTFLiveListLogic.class)) {
            mView.handleLiveListResult((LiveListResult) result);
        } else if (equalClass(tag, RequestEPGLogic.class)) {
            mView.handleEPGResult((EPGResult) result);
        } else if (equalClass(tag, NewsLiveProgramLogic.class)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) result);
        } else if (equalClass(tag, RequestChoiceListLogic.class)) {
            mView.handleChoiceListResult((ChoiceListResult) result);
        } else if (equalClass(tag, RequestVodProgramListLogic.class)) {
            mView.handleVodProgramList((VodProgramListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors are passed on only while a view is attached; without one they are silently
        // dropped.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
