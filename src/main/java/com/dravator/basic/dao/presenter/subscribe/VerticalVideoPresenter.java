/*
 * Serves the vertical video screens. It loads a media content's or news item's detail and sends
 * the user's collect, praise and follow requests for media contents. handleSuccessReply first
 * offers each reply to handleCollectPraise from CollectPraisePresenter and dispatches by tag only
 * what that leaves unhandled. The content type set through setContentType is kept in a public
 * field.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.dravator.basic.dao.presenter.news.CollectPraisePresenter;

/**
 * The vertical video screens' data: the content and the user's collect, praise and follow.
 */
public class VerticalVideoPresenter extends CollectPraisePresenter<VerticalVideoWrapper.View> implements VerticalVideoWrapper.Presenter {

    public VerticalVideoPresenter(Context context, VerticalVideoWrapper.View view) {
        super(context, view);
    }

    /**
     * Stored by setContentType and public so callers can also read it directly; it stays 0 until
     * set.
     */
    public int contentType;

    @Override
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public void requestMediaContentDetail(Parcelable params) {
        // The media content detail and the news detail are separate requests with different result
        // types, MediaBean and NewsDetailResult.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestMediaAddCollect(Parcelable params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void requestMediaDelCollect(Parcelable params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestMediaAddPraise(Parcelable params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestMediaDelPraise(Parcelable params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestFollowMedia(Parcelable params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestNewsDetailResult(Parcelable params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // handleCollectPraise gets the reply first; when it returns true the reply counts as
        // handled and none of the branches below run, so a tag it claims never reaches them.
        if (mView == null || handleCollectPraise(mView, tag, result)) {
            return;
        }
        if (equalClass(tag, RequestMediaContentDetailLogic.class)) {
            mView.handleMediaContentDetail((MediaBean) result);
        } else if (equalClass(tag, MediaAddCollectLogic.class)) {
            // The add-collect branch casts directly while the cancel branch below guards with
            // instanceof, so only adding throws on a reply of another type; a cancel of another
            // type reaches the view as null.
            mView.handleAddCollect((NewsCollectBean) result);
        } else if (equalClass(tag, MediaDelCollectLogic.class)) {
            mView.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null);
        } else if (equalClass(tag, MediaAddPraiseLogic.class)) {
            mView.handleMediaAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleMediaDelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            // The follow reply carries the request's FollowMediaParams when params are of that
            // type, and null otherwise, so the view must handle null params.
            mView.handleFollowMedia((CommonResponse) result, params instanceof FollowMediaParams ? (FollowMediaParams) params : null);
        } else if (equalClass(tag, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        }
    }
}
