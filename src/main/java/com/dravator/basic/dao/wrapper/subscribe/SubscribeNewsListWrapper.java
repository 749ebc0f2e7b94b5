/*
 * Declares news-list requests for followed, hot, searched and per-media lists, plus a
 * recommendation request, and five View callbacks with empty defaults. Two requests take a code
 * and page number directly instead of a params object, and requestRecommendList takes no arguments
 * at all. Four callbacks receive NewsContentResult, so the callback name decides which list a
 * result belongs to.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and SubscribeNewsListPresenter.
 */
public interface SubscribeNewsListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleFollowListResult(NewsContentResult contentResult) {
        }

        default void handleHotListResult(NewsContentResult contentResult) {
        }

        default void handleNewsList(NewsContentResult newsContentResult) {
        }

        default void handleRecommendListResult(SubscribeRecommendListResult result) {
        }

        default void handleSearchListResult(NewsContentResult contentResult) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * pageNum is a plain int; the interface sets no range or starting value.
         */
        void requestAttentionNewsList(String code, int pageNum);

        void requestFollowList(FollowListParams params);

        void requestHotList(HotListParams params);

        void requestMediaNewsByCode(String code, int pageNum);

        void requestRecommendList();

        void requestSearchList(HotListParams params);
    }
}
