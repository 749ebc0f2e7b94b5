/*
 * Contract for a channel news feed. The Presenter loads carousel, style, stick news and
 * content-list parts for a ChannelBean, and also handles EPG, channel info, labels, site codes and
 * leader cards. The View gets one callback per kind of result. View callbacks default to empty
 * bodies. Every Presenter method is abstract.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewsFragmentPresenter.
 */
public interface NewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Both follow callbacks receive the FollowMediaParams along with the CommonResponse, so
         * the screen gets the request's parameters with the result. No Presenter method in this
         * interface takes FollowMediaParams.
         */
        default void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleBannerResult(NewsContentResult data) {
        }

        default void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        }

        default void handleChannelInfo(ChannelInfoResponse data) {
        }

        default void handleChannelListByCode(ChannelListResult data) {
        }

        default void handleLeaderCardData(LeaderHomeCardBean data) {
        }

        /**
         * The banner, news list, style card and EPG-merged callbacks all carry NewsContentResult,
         * so only the method called tells the screen which part of the feed arrived.
         */
        default void handleMergeEPGNewsListResult(NewsContentResult data) {
        }

        default void handleNewsListResult(NewsContentResult data) {
        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        }

        default void handleStyleCardContents(NewsContentResult data) {
        }

        /**
         * Receives only an id string, not a response object.
         */
        default void updateStyleCardData(String id) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Four overloads. The shorter ones take a channel and page number, plus an optional
         * first-load flag. The longer ones add booleans that choose which parts to request, and
         * only the six-argument form has a content-list flag.
         */
        void requestNewsData(ChannelBean bean, int pageNum);

        void requestNewsData(ChannelBean bean, int pageNum, boolean isFirstLoad);

        void requestNewsData(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, ChannelBean channelData, int pageNum);

        void requestNewsData(boolean reqCarouse, boolean reqStyle, boolean reqStickNews, boolean reqContentList, ChannelBean channelData, int pageNum);

        /**
         * Needs an existing NewsContentResult alongside the EPG parameters, so the caller must
         * already hold a content result.
         */
        void requestEPG(EPGParams2 epgParams, NewsContentResult newsContentResult);

        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);

        void requestChannelAllContents(GetChannelAllContentsParams params);

        void requestChannelInfo(ChannelInfoParams params);

        void requestChannelListByCode(ChannelListParams channelListParams);

        /**
         * The only request in this Presenter that takes no parameters.
         */
        void requestLeaderCardData();

        void requestLiveProgram(NewsLiveProgramParams newsLiveProgramParams);

        void requestNewsByLabel(LabelNewsParams params);

        void requestNewsBySiteCode(GetNewsBySiteCodeParams params);

        void requestNewsListResult(NewsContentListParams newsParams);

        void requestStyleCardContents(StyleCardContentsParams styleCardContentsParams);
    }
}
