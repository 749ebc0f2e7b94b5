/*
 * Sends the leader-detail request through BasePresenter.request with RequestLeaderDetailLogic as
 * its tag. When a success reply carries that tag, it is cast to LeaderDetailBean for the view.
 * Errors are forwarded to the view unchanged whenever one is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderDetailLogic;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;
import presenter.BasePresenter;

/**
 * Loads a leader's detail for LeaderDetailActivity.
 */
public class LeaderDetailPresenter extends BasePresenter<LeaderDetailWrapper.View> implements LeaderDetailWrapper.Presenter {

    public LeaderDetailPresenter(Context context, LeaderDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestLeaderDetail(LeaderDetailParams params) {
        request(params, RequestLeaderDetailLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Replies are matched by the logic class they were requested with; a reply with any other
        // tag is ignored.
        if (equalClass(tag, RequestLeaderDetailLogic.class)) {
            mView.handleLeaderDetail((LeaderDetailBean) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
