/*
 * Drives a short-video news screen: news detail, recommended and listed videos, banners, style
 * cards and other-site info. It also offers collect, praise and follow actions for news items and
 * for media items. Each View callback is an empty default, so a screen overrides only the results
 * it shows. News and media actions use different types: news actions take AddCollectParams,
 * CancelCollectParams and NewsAddPraiseParams, while media actions take MediaAddCollectParams and
 * AddPraiseParams.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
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
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewsShortVideoFragmentPresenter.
 */
public interface NewsShortVideoFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleBannerResult(NewsContentResult newsContentResult) {
        }

        /**
         * The news collect callbacks pass the content id along with the NewsCollectBean, so the
         * screen can update the matching item.
         */
        default void handleAddCollect(NewsCollectBean collectBean, String id) {
        }

        /**
         * The news praise callbacks hand back the whole NewsAddPraiseParams of the request. The
         * media praise callbacks carry only the NewsPraiseBean.
         */
        default void handleAddPraise(NewsPraiseBean praiseBean, NewsAddPraiseParams addPraiseParams) {
        }

        default void handleCancelCollect(NewsCollectBean collectBean, String id) {
        }

        default void handleCancelPraise(NewsPraiseBean collectBean, NewsAddPraiseParams addPraiseParams) {
        }

        default void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        }

        /**
         * Media collect results come as a plain CommonResponse with the id, not as the
         * NewsCollectBean that news collect uses.
         */
        default void handleMediaAddCollect(CommonResponse collectBean, String id) {
        }

        default void handleMediaAddPraise(NewsPraiseBean addPraiseBean) {
        }

        default void handleMediaDelCollect(CommonResponse collectBean, String id) {
        }

        default void handleMediaDelPraise(NewsPraiseBean addPraiseBean) {
        }

        default void handleMediaDetail(MediaBean mediaBean) {
        }

        default void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        }

        default void handleNewsListResult(NewsContentResult newsContentResult) {
        }

        /**
         * The id passed with OtherSiteResult lets a screen place each result when it asks about
         * more than one site.
         */
        default void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String id) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Several requests here load lists: recommended videos, a news list, style cards and
         * banners. The View has two list callbacks, handleNewsListResult and handleBannerResult,
         * and both take NewsContentResult.
         */
        void requestNewsDetailResult(NewsDetailParams params);

        void requestRecommendVideoList(RecommendVideoListParam param);

        void addCollect(AddCollectParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelCollect(CancelCollectParams params);

        void cancelPraise(NewsAddPraiseParams params);

        void requestNewsListResult(NewsContentListParams params);

        void requestStyleCardContents(StyleCardContentsParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        /**
         * The two media praise calls share AddPraiseParams, and the two media collect calls share
         * MediaAddCollectParams. One params object can therefore describe an item for both
         * directions of each toggle.
         */
        void mediaDelPraise(AddPraiseParams params);

        void mediaAddPraise(AddPraiseParams params);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestFollowMedia(FollowMediaParams params);

        void requestOtherSiteInfo(OtherSiteParams params);

        void requestBannerResult(CarouseListParams params);
    }
}
