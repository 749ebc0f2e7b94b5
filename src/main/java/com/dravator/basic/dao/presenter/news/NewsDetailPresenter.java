/*
 * Sends the video detail screen's requests, one logic class per action, and hands each successful
 * reply to the matching view callback by comparing its tag with those classes. The inherited
 * collect and praise handling sees every reply first and ends the dispatch when it claims one.
 * Follow and unfollow go through two separate logic classes, but both reply with a CommonResponse.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;

/**
 * The video detail screen's data: the content, related contents, and the user's collect, praise and follow.
 */
public class NewsDetailPresenter extends CollectPraisePresenter<DetailWrapper.View> implements DetailWrapper.Presenter {

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Holds the value last passed to setContentType and starts at 0.
     */
    public int contentType;

    @Override
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    /**
     * Accepts any Parcelable, so the caller decides which parameter object the
     * related-recommendation logic receives.
     */
    @Override
    public void requestRelatedContent(Parcelable params) {
        request(params, GetRelatedRecomListLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    /**
     * Removes the follow that requestFollowMedia adds and takes the same FollowMediaParams type.
     */
    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null view drops the reply, and a reply claimed by handleCollectPraise is not matched
        // again below.
        if (mView == null || handleCollectPraise(mView, tag, result)) {
            return;
        }
        if (equalClass(tag, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (equalClass(tag, GetRelatedRecomListLogic.class)) {
            mView.handleRelatedContent((NewsContentResult) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            mView.handleFollowMedia((CommonResponse) result);
        } else if (equalClass(tag, DelFollowMediaLogic.class)) {
            mView.handleDelMedia((CommonResponse) result);
        }
    }
}
