/*
 * Runs a live screen covering detail, comments, report list, praise, advance, activity, ads,
 * gifts, account and integral. It also handles the user signature, visit and praise counts, and
 * the real URL of a slow live. Every View method is an empty default, so a screen overrides only
 * what it shows. Most calls take a params object. queryIntegral, queryMyAccount and
 * getRechargePreset take none, and requestLiveRead takes a bare live id.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.allive.GetGiftListParams;
import com.dravator.basic.dao.model.params.allive.NewsLiveSendGiftParams;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveActivityParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveIdParam;
import com.dravator.basic.dao.model.params.live.LivePraiseCountParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.live.SlowLiveParam;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and LiveActivityPresenter.
 */
public interface LiveActivityWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleActivityResult(LiveActivityBaseResult result) {
        }

        default void handleAdDetail(ADDetailResponse result) {
        }

        default void handleAdList(ADListResponse response) {
        }

        /**
         * The praise callbacks get only the NewsPraiseBean. addPraise and cancelPraise take
         * LiveAddPraiseParams, not the NewsAddPraiseParams that news screens use.
         */
        default void handleAddPraise(NewsPraiseBean result) {
        }

        /**
         * handleDoAdvance and handleCancelAdvance both take DoAdvanceResult, so a screen can
         * handle both with the same code for that type.
         */
        default void handleCancelAdvance(DoAdvanceResult result) {
        }

        default void handleCancelPraise(NewsPraiseBean params) {
        }

        default void handleDoAdvance(DoAdvanceResult result) {
        }

        default void handleGetGiftList(GiftListResponse result) {
        }

        default void handleGetUserSig(NewsLiveUserSigBean userSig) {
        }

        default void handleLiveComment(CommonResponse result) {
        }

        default void handleLiveReportList(LiveReportListResult result) {
        }

        /**
         * handleLiveWatchNum takes a NewsPropertiesBean, the properties type of news contents,
         * rather than a type made for live counts.
         */
        default void handleLiveWatchNum(NewsPropertiesBean liveWatchNumResult) {
        }

        default void handleMyAccount(QueryMyAccountResponse mResponse) {
        }

        default void handleNewsDetailResult(NewsDetailResult result) {
        }

        default void handlePersonalIntegral(PersonalIntegralResponse mResponse) {
        }

        default void handleRechargePreset(RechargePresetResponse result) {
        }

        default void handleSendGift(SendGiftResponse result) {
        }

        default void handleSlowLiveRealUrl(SlowLiveResponse response) {
        }

        /**
         * showGiftReward takes only a flag and carries no gift data.
         */
        default void showGiftReward(boolean show) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestNewsDetailResult(NewsDetailParams params);

        void addLiveComment(AddLiveCommentParams params);

        void requestLiveReportList(LiveReportParams params);

        void addPraise(LiveAddPraiseParams params);

        void cancelPraise(LiveAddPraiseParams params);

        /**
         * Doing and cancelling an advance share DoAdvanceParams, so one object can describe the
         * live for both directions.
         */
        void requestDoAdvance(DoAdvanceParams params);

        void requestCancelAdvance(DoAdvanceParams params);

        void requestActivityResult(LiveActivityParams params);

        /**
         * requestAdList and requestAdDetail both take LiveAdListParams. The View takes the list as
         * ADListResponse and the detail as ADDetailResponse, each through its own callback.
         */
        void requestAdList(LiveAdListParams params);

        void requestAdDetail(LiveAdListParams params);

        void getGiftList(GetGiftListParams params);

        /**
         * queryIntegral, queryMyAccount and getRechargePreset take no arguments, so callers cannot
         * vary what these three ask for.
         */
        void queryIntegral();

        /**
         * addVisitCount reuses the news AddReadCountParams.
         */
        void addVisitCount(AddReadCountParams data);

        void queryMyAccount();

        void getRechargePreset();

        void getUserSig(LiveUserSignParams data);

        void requestPraiseCountResult(LivePraiseCountParams params);

        void requestLiveRead(String liveId);

        void requestSlowLiveRealUrl(SlowLiveParam slowLiveParam);

        /**
         * sendGift has its own result type, SendGiftResponse, which handleSendGift takes; gift
         * listing uses GiftListResponse.
         */
        void sendGift(NewsLiveSendGiftParams newsLiveSendGiftParams);

        void queryGiftRewardConfig(LiveIdParam liveIdParam);
    }
}
