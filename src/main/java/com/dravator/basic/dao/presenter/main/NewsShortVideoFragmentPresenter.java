/*
 * Turns each request method into a call to the inherited request with its params and a Logic
 * class, and routes each successful reply it handles to one view callback. handleSuccessReply
 * picks the branch by comparing the tag with each Logic class's name. It then casts the response,
 * and where needed the original params, to the types that class works with. Errors go to the view
 * unchanged. The only state of its own is contentID, which the two media collect methods write.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestRecommendVideoListLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import presenter.BasePresenter;

import java.util.ArrayList;

/**
 * Each request names a Logic class. Its reply arrives in handleSuccessReply with tag
 * equal to that class's full name, which selects the view callback.
 */
public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View> implements NewsShortVideoFragmentWrapper.Presenter {


    /**
     * Holds the content id of the latest mediaAddCollect or mediaDelCollect call. Only one value
     * is kept; media collect replies take their id from the params of their own request.
     */
    private String contentID;

    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View mView) {
        super(context, mView);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // Each request method pairs its params with one Logic class, and the casts in
        // handleSuccessReply rely on that pairing.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestRecommendVideoList(RecommendVideoListParam param) {
        request(param, RequestRecommendVideoListLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        // Its reply hands the view the content id read back from these params.
        request(params, AddCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // This uses the same NewsAddPraiseParams type as addPraise, so both replies cast params to
        // that class and pass it whole to the view.
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        request(params, RequestNewsListResultLogic.class);
    }
    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        // Its reply passes only the MediaBean response to handleMediaDetail, without params.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Stored before the request. The reply handler reads the id from p.
        setContentID(params.getContentId());
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // This overwrites the same field as mediaAddCollect, so after an add and then a delete
        // only the delete's id remains.
        setContentID(params.getContentId());
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        // Media praise replies pass only the response; the praise params are not handed to the
        // view.
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        // Its reply goes to handleNewsListResult, the same callback used by the news list, style
        // card and recommend replies, so the view cannot tell them apart by callback.
        request(params, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams params) {

    }

    @Override
    public void handleError(boolean tokenError, String tag,  int code, String message) {
        // Errors reach the view with the tag, code and message exactly as received.
        mView.handleError(tokenError, tag, code, message);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        // The first matching branch wins, and a tag that matches no branch is ignored. Both equals
        // on the class name and TextUtils.equals return false for a null tag rather than throwing.
        if(OtherSiteLogic.class.getName().equals(tag)){
            // params is the params object of the original request, so the other-site value comes from
            // what was sent.
            OtherSiteParams siteParams = (OtherSiteParams) params;
            mView.handleOtherSiteInfo((OtherSiteResult) response, siteParams.getOtherSite());
        }else if(TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag)){
            // Some branches use TextUtils.equals and most call equals on the class name; both give
            // the same answer for any tag.
            mView.handleMediaDetail((MediaBean) response);
        }else if(RequestNewsDetailLogic.class.getName().equals(tag)){
            mView.handleNewsDetailResult((NewsDetailResult) response);
        }else if(RequestNewsListResultLogic.class.getName().equals(tag)){
            mView.handleNewsListResult((NewsContentResult) response);
        }else if(AddCollectLogic.class.getName().equals(tag)){
            // Collect replies hand back the single content id from AddCollectParams, while the
            // cancel branch below passes getContentIds from CancelCollectParams.
            mView.handleAddCollect((NewsCollectBean) response, ((AddCollectParams) params).getContentId());
        }else if(CancelCollectLogic.class.getName().equals(tag)){
            mView.handleCancelCollect((NewsCollectBean) response, ((CancelCollectParams) params).getContentIds());
        }else if(NewsAddPraiseLogic.class.getName().equals(tag)){
            mView.handleAddPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        }else if(NewsCancelPraiseLogic.class.getName().equals(tag)){
            mView.handleCancelPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        }else if(TextUtils.equals(GetMyPaipaiListLogic.class.getName(), tag)){
            // No method in this class requests GetMyPaipaiListLogic. This branch converts a
            // PaiResult into a NewsContentResult, so the view receives the same list type as other
            // feeds.
            PaiResult result = (PaiResult) response;
            // An empty list still counts as success and yields an empty result. Only a null list
            // is reported as an error, with tokenError true and the response's own code and message.
            if (result.getList() != null) {
                NewsContentResult contentResult = new NewsContentResult();
                ArrayList<NewsItemBean> itemBeans = new ArrayList<>();
                for (int i = 0; i < result.getList().size(); i++) {
                    // Each MediaBean is wrapped in a new NewsItemBean with only its media bean
                    // set, keeping the order; three beans give a three-item list.
                    NewsItemBean item = new NewsItemBean();
                    item.setMediaBean(result.getList().get(i));
                    itemBeans.add(item);
                }
                contentResult.setList(itemBeans);
                mView.handleNewsListResult(contentResult);
            }else {
                mView.handleError(true, tag, response._responseCode, response._response);
            }
        }else if(TextUtils.equals(ObtainAllPaiLogic.class.getName(), tag)){
            // The null-list rule is the same as above, but this response already is a
            // NewsContentResult and is passed on without conversion.
            NewsContentResult contentResult = (NewsContentResult) response;
            if (contentResult.getList() !=null){
                mView.handleNewsListResult(contentResult);
            }else {    mView.handleError(true, tag, response._responseCode, response._response);}
        }else if(MediaAddPraiseLogic.class.getName().equals(tag)){
            // Media praise and media delete praise replies are cast to NewsPraiseBean, the same
            // type as the news praise replies above.
            mView.handleMediaAddPraise((NewsPraiseBean) response);
        }else if(MediaDelPraiseLogic.class.getName().equals(tag)){
            mView.handleMediaDelPraise((NewsPraiseBean) response);
        }else if(MediaAddCollectLogic.class.getName().equals(tag)){
            // The id comes from params, those of the original request.
            mView.handleMediaAddCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        }else if(MediaDelCollectLogic.class.getName().equals(tag)){
            // Delete replies take the id from params cast as MediaAddCollectParams, which is the
            // type mediaDelCollect sends.
            mView.handleMediaDelCollect((CommonResponse) response, ((MediaAddCollectParams) params).getContentId());
        }else if(TextUtils.equals(FollowMediaLogic.class.getName(), tag)){
            // Follow replies pass the whole FollowMediaParams to the view.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(tag)) {
            // This branch and the two below it all end in handleNewsListResult, with the response
            // cast to NewsContentResult.
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(tag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        }
        else if (RequestRecommendVideoListLogic.class.getName().equals(tag)) {
            mView.handleNewsListResult((NewsContentResult) response);
        }

    }


    /**
     * Returns the id of the latest mediaAddCollect or mediaDelCollect call, or null before either
     * has run.
     */
    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }
}
