/*
 * Sends the leader-news request through BasePresenter.request with RequestLeaderNewsContentLogic
 * as its tag. A success reply with that tag goes to the view as a NewsContentResult. Errors go to
 * the view unchanged while one is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import presenter.BasePresenter;

/**
 * Loads the news about a leader for LeaderNewsContentFragment.
 */
public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {

    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderNewsContent(LeaderNewsContentParams params) {
        request(params, RequestLeaderNewsContentLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null mView drops the reply, and a tag other than the requested logic class is ignored
        // as well.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestLeaderNewsContentLogic.class)) {
            mView.handleLeaderNewsContent((NewsContentResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
