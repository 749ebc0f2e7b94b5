/*
 * Loads a list of related recommendations and hands it to the view as a NewsContentResult.
 * getRecommendList sends its params through the inherited request with GetRelatedRecomListLogic,
 * and handleSuccessReply matches the reply by that class name. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import presenter.BasePresenter;

public class RelatedRecomListPresenter extends BasePresenter<RelatedRecomListWrapper.View> implements RelatedRecomListWrapper.Presenter {

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context, view);
        // Unlike the other presenters in this package, this one registers itself on the view
        // during construction, after the base constructor has run. The view can then call
        // getRecommendList without being wired up separately.
        view.setPresenter(this);
    }

    @Override
    public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
        mView.handleError(isOnNext, tag, errorCode, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if (GetRelatedRecomListLogic.class.getName().equals(tag)) {
            mView.handleResult((NewsContentResult) response);
        }
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams params) {
        request(params, GetRelatedRecomListLogic.class);
    }
}
