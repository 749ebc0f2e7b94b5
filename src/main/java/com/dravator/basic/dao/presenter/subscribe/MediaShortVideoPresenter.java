/*
 * Feeds a media account's short-video and shoot screens. It loads the list of all shoots, the
 * user's own shoots and media news by type, plus the detail of a media content or a news item and
 * another site's info. It also publishes and deletes shoots and sends the user's collect, praise
 * and follow actions. Each request goes through the inherited request method, keyed by a logic
 * class. handleSuccessReply matches the tag and, for several replies, reads fields back out of the
 * request params so the view knows which item or site a reply belongs to. This class defines no
 * handleError of its own, so errors follow whatever it inherits.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.dao.presenter.news.CollectPraisePresenter;

/**
 * A media account's short videos and shoots: the lists, details, and the user's collect, praise and follow.
 */
public class MediaShortVideoPresenter extends CollectPraisePresenter<MediaShortVideoWrapper.View> implements MediaShortVideoWrapper.Presenter {

    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void mediaAddCollect(Parcelable params) {
        // Media collect and uncollect replies are reported with the contentId read back from these
        // params, so the params passed here must be a BaseParam whose map holds that key.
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
    public void deletePaiPai(Parcelable params) {
        request(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void publishPaiPai(Parcelable params) {
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void requestAllPaiList(Parcelable params) {
        // The three list requests (all shoots, the user's shoots, media news by type) all end in
        // handlePaiList, so a screen issuing more than one of them cannot tell the replies apart
        // by handler.
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void requestMyPaiList(Parcelable params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestMediaNewsList(Parcelable params) {
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestFollowMedia(Parcelable params) {
        // The follow reply is delivered with these params when they are FollowMediaParams, and
        // with null otherwise.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestMediaDetail(Parcelable params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(Parcelable params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestOtherSiteInfo(Parcelable params) {
        // The reply is delivered together with the params map's otherSite value, so params must be
        // a BaseParam.
        request(params, OtherSiteLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // With no view attached the reply is dropped before any cast or params lookup.
        if (mView == null) {
            return;
        }
        // Collect replies pass null to the view when the result is not a NewsCollectBean, and
        // carry the contentId from the request's params map so the view can update the matching
        // item.
        if (equalClass(tag, AddCollectLogic.class)) {
            mView.handleAddCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null, ((BaseParam) params).getMapNotNull().get("contentId"));
        } else if (equalClass(tag, CancelCollectLogic.class)) {
            // Cancelling a collect reads the ids under the plural key contentIds, unlike the other
            // branches, which read contentId.
            mView.handleCancelCollect(result instanceof NewsCollectBean ? (NewsCollectBean) result : null, ((BaseParam) params).getMapNotNull().get("contentIds"));
        } else if (equalClass(tag, NewsAddPraiseLogic.class)) {
            mView.handleAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, NewsCancelPraiseLogic.class)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaAddCollectLogic.class)) {
            // Media collect replies are cast straight to CommonResponse, unlike the news collect
            // branches above, so here an unexpected type throws instead of becoming null.
            mView.handleMediaAddCollect((CommonResponse) result, ((BaseParam) params).getMapNotNull().get("contentId"));
        } else if (equalClass(tag, MediaDelCollectLogic.class)) {
            mView.handleMediaDelCollect((CommonResponse) result, ((BaseParam) params).getMapNotNull().get("contentId"));
        } else if (equalClass(tag, MediaAddPraiseLogic.class)) {
            mView.handleMediaAddPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, MediaDelPraiseLogic.class)) {
            mView.handleMediaDelPraise((NewsPraiseBean) result);
        } else if (equalClass(tag, DeletePaiPaiLogic.class)) {
            // Deleting and publishing a shoot report only the CommonResponse; neither passes the
            // params on.
            mView.handleDeletePai((CommonResponse) result);
        } else if (equalClass(tag, PublishPaiPaiLogic.class)) {
            mView.handlePublishPaiPai((CommonResponse) result);
        } else if (equalClass(tag, ObtainAllPaiLogic.class)) {
            mView.handlePaiList((NewsContentResult) result);
        } else if (equalClass(tag, GetMyPaipaiListLogic.class)) {
            mView.handlePaiList((NewsContentResult) result);
        } else if (equalClass(tag, GetMediaNewsListByTypeLogic.class)) {
            mView.handlePaiList((NewsContentResult) result);
        } else if (equalClass(tag, FollowMediaLogic.class)) {
            mView.handleFollowMedia((CommonResponse) result, params instanceof FollowMediaParams ? (FollowMediaParams) params : null);
        } else if (equalClass(tag, RequestMediaContentDetailLogic.class)) {
            mView.handleMediaDetail((MediaBean) result);
        } else if (equalClass(tag, RequestNewsDetailLogic.class)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (equalClass(tag, OtherSiteLogic.class)) {
            mView.handleOtherSiteInfo((OtherSiteResult) result, ((BaseParam) params).getMapNotNull().get("otherSite"));
        }
    }
}
