/*
 * Requests a page of live comments through the inherited request with RequestLiveCommentListLogic.
 * When the matching reply arrives, it copies the page number from the original params onto the
 * result, then gives it to the view. Errors go straight to the view's handleError.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveCommentListLogic;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;

import presenter.BasePresenter;

public class LiveGetCommontPresenter extends BasePresenter<LiveGetCommentWrapper.View> implements
        LiveGetCommentWrapper.Presenter {

    public LiveGetCommontPresenter(Context context, LiveGetCommentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isApiError, String tag, int code, String msg) {
        mView.handleError(isApiError, tag, code, msg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result,
            P params) {
        if (RequestLiveCommentListLogic.class.getName().equals(tag)) {
            // The cast assumes the params passed back with this tag are the LiveCommentListParams
            // that requestCommentList sent.
            LiveCommentListParams commentParams = (LiveCommentListParams) params;
            LiveCommentListResult newsCommentListResult = (LiveCommentListResult) result;
            // Copying the page number from the request lets the view tell, for example, page 1
            // from a later page, and so decide whether to replace or append the list.
            newsCommentListResult.setPageNum(commentParams.getPageNum());
            mView.handleCommentList(newsCommentListResult);
        }
    }

    @Override
    public void requestCommentList(LiveCommentListParams params) {
        request(params, RequestLiveCommentListLogic.class);
    }
}
