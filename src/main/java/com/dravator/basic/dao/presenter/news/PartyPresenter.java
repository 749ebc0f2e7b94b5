/*
 * Requests recommended news through PartyRecommNewsLogic and gives the view only the list inside
 * the reply, or forwards any error. Both callbacks do nothing once the view is null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.PartyRecommNewsLogic;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;
import presenter.BasePresenter;

/**
 * Loads the party-building recommended news for PartyFragment.
 */
public class PartyPresenter extends BasePresenter<PartyWrapper.View> implements PartyWrapper.Presenter {

    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsRecommResult(NewsRecommParams params) {
        request(params, PartyRecommNewsLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, PartyRecommNewsLogic.class)) {
            // This presenter always passes true as the first argument. Only the list from the
            // NewsContentResult is passed, not the whole response.
            mView.handleNewsRecommResult(true, ((NewsContentResult) result).getList());
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Error details pass through unchanged, so the view sees the same code and message that
        // the request produced.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
