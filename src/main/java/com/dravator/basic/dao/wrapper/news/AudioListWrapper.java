/*
 * Serves an audio list screen. Several requests load audio lists and the detail of news or media
 * items, and praise can be set or cleared on either kind. The detail callbacks hand back the
 * params of their request, and the praise callbacks hand back an id, so the screen can tie each
 * answer to its item.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and AudioListPresenter.
 */
public interface AudioListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddPraise(NewsPraiseBean data, String id) {
        }

        default void handleAudioListResult(NewsContentResult data) {
        }

        default void handleCancelPraise(NewsPraiseBean data, String id) {
        }

        default void handleMediaDetail(MediaBean data, MediaContentDetailParams params) {
        }

        default void handleNewsDetailResult(NewsDetailResult data, NewsDetailParams params) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Media praise takes AddPraiseParams and news praise takes NewsAddPraiseParams. The View
         * still has only one handleAddPraise and one handleCancelPraise, both taking a
         * NewsPraiseBean and an id.
         */
        void requestAddMediaPraise(AddPraiseParams params);

        void requestAudioList(GetAudioListParams params);

        void requestCancelMediaPraise(AddPraiseParams params);

        void requestMediaDetail(MediaContentDetailParams params);

        void requestNewsDetailResult(NewsDetailParams params);

        void addPraise(NewsAddPraiseParams params);

        void cancelPraise(NewsAddPraiseParams params);

        /**
         * requestAudioList, requestTopicAudioList, getAudiosByAttention and getAudiosByLatest each
         * take their own params type. The View has a single list callback, handleAudioListResult,
         * which takes NewsContentResult.
         */
        void requestTopicAudioList(GetTopicAudioAroundParams params);

        void getAudiosByAttention(GetAudiosByAttentionParams params);

        void getAudiosByLatest(GetSubscribeAudioAroundParams params);
    }
}
