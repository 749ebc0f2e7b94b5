/*
 * Searches media accounts by keyword, loads style-card media, and follows or unfollows an account
 * from the results. Requests are keyed by logic class, and their replies are dispatched by tag in
 * handleSuccessReply. Follow and unfollow replies are sent back with the FollowMediaParams that
 * started them, so the view learns which account changed.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import presenter.BasePresenter;

/**
 * Searches media accounts and follows them.
 */
public class SubscribeSearchKeywordPresenter extends BasePresenter<SubscribeSearchKeywordWrapper.View> implements SubscribeSearchKeywordWrapper.Presenter {

    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestMediaList(SearchMediaItemParams params) {
        // Plain search returns a SubscribeRecommendListResult, while the style-card request, given
        // the same params type, returns a NewsContentResult.
        request(params, SearchMediaItemLogic.class);
    }

    @Override
    public void requestStyleCardMedia(SearchMediaItemParams params) {
        request(params, RequestStyleCardMediaLogic.class);
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply that arrives after the view detaches is dropped here.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, SearchMediaItemLogic.class)) {
            mView.handleMediaList((SubscribeRecommendListResult) result);
        } else if (equalClass(tag, RequestStyleCardMediaLogic.class)) {
            mView.handleStyleCardMediaResult((NewsContentResult) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            // The params are cast to FollowMediaParams without a check; that holds because
            // requestAddSubscribe and requestDelSubscribe accept only that type.
            mView.handleAddSubscribe((CommonResponse) result, (FollowMediaParams) params);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe((CommonResponse) result, (FollowMediaParams) params);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Errors from all four requests share this one forward to the view.
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
