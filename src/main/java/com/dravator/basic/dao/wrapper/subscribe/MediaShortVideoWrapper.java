/*
 * Declares the contract for a short-video and media feed screen. Its Presenter extends
 * CollectPraiseWrapper.Presenter rather than IBasePresenter directly. An implementer must
 * therefore provide every method declared there, on top of the thirteen media requests listed
 * here, all of which take a bare Parcelable. Sixteen View callbacks, each an empty default,
 * receive results, and several pass back a tag, params object or site id along with the data.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.CollectPraiseWrapper;

/**
 * The contract between its screens and MediaShortVideoPresenter.
 */
public interface MediaShortVideoWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * handleAddPraise and handleCancelPraise sit beside separate media praise callbacks of the
         * same NewsPraiseBean type, so overriding one pair leaves the other pair as no-ops.
         */
        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleCancelPraise(NewsPraiseBean data) {
        }

        default void handleMediaAddPraise(NewsPraiseBean data) {
        }

        default void handleMediaDelPraise(NewsPraiseBean data) {
        }

        default void handleDeletePai(CommonResponse data) {
        }

        default void handlePublishPaiPai(CommonResponse data) {
        }

        default void handlePaiList(NewsContentResult data) {
        }

        default void handleMediaDetail(MediaBean data) {
        }

        default void handleNewsDetailResult(NewsDetailResult data) {
        }

        /**
         * Each of the four collect callbacks takes a String tag beside the result. The
         * NewsCollectBean pair covers collect and cancel, while the media pair receives a plain
         * CommonResponse.
         */
        default void handleAddCollect(NewsCollectBean data, String tag) {
        }

        default void handleCancelCollect(NewsCollectBean data, String tag) {
        }

        default void handleMediaAddCollect(CommonResponse data, String tag) {
        }

        default void handleMediaDelCollect(CommonResponse data, String tag) {
        }

        /**
         * Receives a FollowMediaParams beside the response, while requestFollowMedia is declared
         * with a Parcelable parameter.
         */
        default void handleFollowMedia(CommonResponse data, FollowMediaParams params) {
        }

        default void handleOtherSiteInfo(OtherSiteResult data, String otherSiteId) {
        }

        default void handleDelMedia(CommonResponse data) {
        }
    }

    interface Presenter extends CollectPraiseWrapper.Presenter {

        void mediaAddCollect(Parcelable params);

        void mediaDelCollect(Parcelable params);

        void mediaAddPraise(Parcelable params);

        void mediaDelPraise(Parcelable params);

        void deletePaiPai(Parcelable params);

        void publishPaiPai(Parcelable params);

        void requestAllPaiList(Parcelable params);

        void requestMyPaiList(Parcelable params);

        void requestMediaNewsList(Parcelable params);

        void requestFollowMedia(Parcelable params);

        void requestMediaDetail(Parcelable params);

        void requestNewsDetailResult(Parcelable params);

        void requestOtherSiteInfo(Parcelable params);
    }
}
