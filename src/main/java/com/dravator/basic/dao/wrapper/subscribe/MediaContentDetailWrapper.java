/*
 * Declares requests for a media content detail screen: the content itself, related content,
 * article text info, collect and praise toggles, and following or dropping a media account. Eleven
 * View callbacks, all empty defaults, receive the results. Praise add and delete share
 * NewsPraiseBean, collect add and delete share NewsCollectBean, and follow and drop share
 * CommonResponse. Only the follow requests are typed to a params class, FollowMediaParams; the
 * rest accept any Parcelable.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and MediaContentDetailPresenter.
 */
public interface MediaContentDetailWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleContentDetail(MediaBean data) {
        }

        default void handleRelatedContent(NewsContentResult data) {
        }

        default void handleArticlesTxtInfo(GetArticlesTxtInfoResponse data) {
        }

        default void handleAddPraise(NewsPraiseBean data) {
        }

        default void handleDelPraise(NewsPraiseBean data) {
        }

        default void handleFollowMedia(CommonResponse data) {
        }

        default void handleDelMedia(CommonResponse data) {
        }

        /**
         * No request in this Presenter shares a name or type with the two comment callbacks.
         */
        default void handleMComments(MNewsCommentListResponse data) {
        }

        /**
         * Takes firstCommentId as a second argument beside the comment list, unlike
         * handleMComments, which takes the list alone.
         */
        default void handleMChildComments(MNewsCommentListResponse data, String firstCommentId) {
        }

        /**
         * Receives a message and an integer requestCode instead of a response object. It is the
         * only error callback among these contracts.
         */
        default void handleRequestError(String message, int requestCode) {
        }

        default void handleAddCollect(NewsCollectBean data) {
        }

        default void handleDelCollect(NewsCollectBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestContentDetail(Parcelable params);

        void requestRelatedContent(Parcelable params);

        void requestArticlesTxtInfo(Parcelable params);

        void mediaAddCollect(Parcelable params);

        void mediaDelCollect(Parcelable params);

        void mediaAddPraise(Parcelable params);

        void mediaDelPraise(Parcelable params);

        void requestFollowMedia(FollowMediaParams params);

        void requestDelMedia(FollowMediaParams params);
    }
}
