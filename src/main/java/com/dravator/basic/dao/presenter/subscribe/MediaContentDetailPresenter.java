/*
 * Drives a media content's detail screen: the content itself, related contents, the article text,
 * and the user's collect, praise and follow actions with their reversals. Each of the nine request
 * methods passes its params to BasePresenter.request with a distinct logic class.
 * handleSuccessReply maps the reply's tag back to one of nine view handlers. Follow and unfollow
 * take FollowMediaParams, while the rest accept any Parcelable, and failures of any of them reach
 * the view through handleError.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByRelativeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import presenter.BasePresenter;

/**
 * A media content's detail: the content, related contents, its text, and the user's collect, praise and follow.
 */
public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestContentDetail(Parcelable params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestRelatedContent(Parcelable params) {
        request(params, GetMediaNewsListByRelativeLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(Parcelable params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void mediaAddCollect(Parcelable params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(Parcelable params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(Parcelable params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(Parcelable params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // Following uses the same FollowMediaLogic as the media profile and search presenters,
        // here with typed FollowMediaParams.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A reply arriving after the view detaches is dropped here, before any cast runs.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestMediaContentDetailLogic.class)) {
            mView.handleContentDetail((MediaBean) result);
        } else if (equalClass(tag, GetMediaNewsListByRelativeLogic.class)) {
            mView.handleRelatedContent((NewsContentResult) result);
        } else if (equalClass(tag, GetArticlesTxtInfoLogic.class)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) result);
        } else if (equalClass(tag, MediaAddCollectLogic.class)) {
            // The collect replies are checked with instanceof: a reply of another type reaches the
            // view as null instead of throwing, so handleAddCollect and handleDelCollect must
            // accept null.
            mView.handleAddCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, MediaDelCollectLogic.class)) {
            mView.handleDelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, MediaAddPraiseLogic.class)) {
            // The praise, follow and detail branches cast directly, so a reply of an unexpected
            // type throws ClassCastException here.
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleDelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            // Follow replies pass only the CommonResponse; the params are not handed on, so the
            // view must already know which media it asked about.
            mView.handleFollowMedia((CommonResponse) result);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelMedia((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
