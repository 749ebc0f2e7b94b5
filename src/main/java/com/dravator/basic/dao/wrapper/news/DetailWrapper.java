/*
 * Serves news detail screens: the detail, related content, and following or unfollowing a media
 * account, on top of the inherited collect and praise calls. Unlike the subscribe callbacks in
 * BaseNewsListFragmentWrapper, handleFollowMedia and handleDelMedia get only the CommonResponse,
 * not the FollowMediaParams.
 */
package com.dravator.basic.dao.wrapper.news;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and NewsDetailPresenter.
 */
public interface DetailWrapper {

    interface View extends IBaseView<Presenter>, CollectPraiseWrapper.View {

        default void handleNewsDetailResult(NewsDetailResult data) {
        }

        default void handleRelatedContent(NewsContentResult data) {
        }

        default void handleFollowMedia(CommonResponse data) {
        }

        default void handleDelMedia(CommonResponse data) {
        }
    }

    interface Presenter extends CollectPraiseWrapper.Presenter {

        /**
         * setContentType hands an int to the presenter instead of requesting data, and no View
         * callback goes with it.
         */
        void setContentType(int contentType);

        void requestNewsDetailResult(NewsDetailParams params);

        void requestRelatedContent(Parcelable params);

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);
    }
}
