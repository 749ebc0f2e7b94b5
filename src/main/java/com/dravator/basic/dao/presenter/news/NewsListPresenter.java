/*
 * Requests a news list through RequestNewsListLogic and passes the result, or any error, to the
 * view. Both callbacks check that the view is still set before calling it, so replies that arrive
 * without a view are dropped.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;
import presenter.BasePresenter;

/**
 * Loads a news list by publish time for the flash and hot-detail screens.
 */
public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        request(params, RequestNewsListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // The cast assumes this logic replies with a NewsContentResult. Replies with other tags
        // are ignored.
        if (equalClass(tag, RequestNewsListLogic.class)) {
            mView.handleNewsListResponse((NewsContentResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors are forwarded unchanged, including the token-error flag, for the view to act on.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
