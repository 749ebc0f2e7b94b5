/*
 * Drives a view that shows both a question index list and a carousel. Each getter starts its own
 * request through the inherited request with a separate logic class. handleSuccessReply picks the
 * view callback by comparing the reply tag with that class's fully qualified name. Nothing in this
 * class orders the two requests or their replies.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.params.politics.GetQaIndexListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;

import presenter.BasePresenter;

public class NewPoliticPresenter extends BasePresenter<NewPoliticWrapper.View> implements NewPoliticWrapper.Presenter {
    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getQaIndexList(GetQaIndexListParams params) {
        request(params, GetQaIndexListLogic.class);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        mView.handleError(tokenError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (GetQaIndexListLogic.class.getName().equals(tag)) {
            mView.handleQaIndexList((GetQaIndexListResponse) result);
        } else if (GetPoliticCarousesLogic.class.getName().equals(tag)) {
            mView.handlePoliticCarouses((NewsContentResult) result);
        }
    }

    @Override
    public void getPoliticCarouses() {
        // The carousel request is made with no params object, through the one-argument request
        // overload.
        request(GetPoliticCarousesLogic.class);
    }
}
