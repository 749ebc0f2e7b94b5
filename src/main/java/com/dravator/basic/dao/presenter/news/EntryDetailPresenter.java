/*
 * Sends two independent requests through BasePresenter.request: the entry detail with its params,
 * and the time stamp with none. Each success reply is routed to its own view method by the logic
 * class it was tagged with. Errors reach the view unchanged while one is attached.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import presenter.BasePresenter;

/**
 * Loads an encyclopedia entry and the entry server's time for EntryDetailFragment.
 */
public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // This overload takes only the logic class, so the time-stamp request carries no
        // parameters.
        request(RequestVoteTimeStampLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // The view is checked once, before either branch casts the result.
        if (mView == null) {
            return;
        }
        // A tag that matches neither logic class is ignored.
        if (equalClass(tag, RequestEntryDetailLogic.class)) {
            mView.handleEntryDetailResult((EntryDetailResult) result);
        } else if (equalClass(tag, RequestVoteTimeStampLogic.class)) {
            mView.handleEntryTimeStamp((TimeStampResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
