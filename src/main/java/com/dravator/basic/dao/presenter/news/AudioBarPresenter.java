/*
 * Serves an audio bar view with two independent lookups: article text info and the EPG of a
 * channel. Each request method sends its params through its own logic class. handleSuccessReply
 * matches the reply name against those classes to choose the view callback, and errors are
 * forwarded as they come.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.news.AudioBarWrapper;

import presenter.BasePresenter;

public class AudioBarPresenter extends BasePresenter<AudioBarWrapper.View> implements AudioBarWrapper.Presenter {
    public AudioBarPresenter(Context mContext, AudioBarWrapper.View mView) {
        super(mContext, mView);
    }

    @Override
    public void handleError(boolean showError, String name, int responseCode, String response) {
        mView.handleError(showError, name, responseCode, response);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String name, T reply, P params) {
        if (GetArticlesTxtInfoLogic.class.getName().equals(name)) {
            mView.handleArticlesTxtInfoResult((GetArticlesTxtInfoResponse) reply);
        }
        // This is a separate if rather than else-if, but the two class names differ, so at most
        // one branch runs per reply.
        if (RequestEPGLogic.class.getName().equals(name)) {
            // The channel id comes from the request params, not the reply, so handleEPGResult
            // receives the channel id alongside the result.
            EPGParams epgParams = (EPGParams) params;
            mView.handleEPGResult(epgParams.getChannelId(), (EPGResult) reply);
        }
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void requestEPG(EPGParams params) {
        request(params, RequestEPGLogic.class);
    }
}
