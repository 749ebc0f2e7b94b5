/*
 * Loads a channel's settings, its content list and the properties of listed contents, each through
 * its own logic class, and routes each successful reply to the view by tag. Errors go straight to
 * the view. requestNewsProperties is the only method here that builds its own params, from a
 * string of content ids.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;
import presenter.BasePresenter;

/**
 * Loads a short-video channel's settings, contents and counts for ShortVideoChannelHomeActivity.
 */
public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {

    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {
        request(params, RequestChannelInfoLogic.class);
    }

    /**
     * The fully qualified NewsContentListParams type names the parameter class without an import.
     */
    @Override
    public void requestNewsList(com.dravator.basic.dao.model.params.news.NewsContentListParams params) {
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestNewsProperties(String contentIds) {
        // Wraps the ids string in a fresh NewsPropertiesParams. The string is set as given, with
        // no splitting or checks here.
        NewsPropertiesParams params = new NewsPropertiesParams();
        params.setContentIds(contentIds);
        request(params, RequestNewsPropertiesLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // Three tags are matched, and a reply under any other tag is dropped without calling the
        // view.
        if (equalClass(tag, RequestChannelInfoLogic.class)) {
            mView.handleChannelInfo((ChannelInfoResponse) result);
        } else if (equalClass(tag, RequestNewsListResultLogic.class)) {
            mView.handleNewsListResponse((NewsContentResult) result);
        } else if (equalClass(tag, RequestNewsPropertiesLogic.class)) {
            mView.handleNewsProperties((NewsPropertiesResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors reach the view with their tag, so it can tell which of the three requests failed.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
