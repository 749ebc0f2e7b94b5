/*
 * Requests the live-news list by passing the params and RequestLiveListLogic to the inherited
 * request. A reply whose tag is that logic's class name is cast to NewsLiveListResult and passed
 * to the view, and errors go straight to the view's handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveListLogic;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;

import presenter.BasePresenter;

public class LiveFragmentPresenter extends BasePresenter<LiveFragmentWrapper.View> implements LiveFragmentWrapper.Presenter {

    public LiveFragmentPresenter(Context context, LiveFragmentWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isApiError, String tag, int code, String msg) {
        mView.handleError(isApiError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Replies with any other tag, or a null tag, are ignored.
        if (RequestLiveListLogic.class.getName().equals(tag)) {
            mView.handleLiveNewsList((NewsLiveListResult) result);
        }
    }

    @Override
    public void requestLiveNewsList(RequestLiveListParams params) {
        request(params, RequestLiveListLogic.class);
    }
}
