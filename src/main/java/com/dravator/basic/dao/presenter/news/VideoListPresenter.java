/*
 * Requests the news video list through RequestVideoNewsListLogic and hands the
 * NewsVideoListResult, or any error, to the view. Both callbacks return without effect when the
 * view is null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVideoNewsListLogic;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;
import presenter.BasePresenter;

/**
 * Loads the news video list for VideoListFragment.
 */
public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        // The params object goes to the logic class as is.
        request(params, RequestVideoNewsListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestVideoNewsListLogic.class)) {
            // The cast assumes this logic replies with a NewsVideoListResult.
            mView.handleVideoNewsList((NewsVideoListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            // The error arrives with its tag, token flag, code and message, and all of them are
            // passed on unchanged.
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
