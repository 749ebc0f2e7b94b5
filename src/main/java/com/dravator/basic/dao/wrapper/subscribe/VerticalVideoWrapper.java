/*
 * Declares the contract for the vertical video page. Its View extends both IBaseView<Presenter>
 * and CollectPraiseWrapper.View, so a screen that implements it must also meet that second
 * contract. Presenter extends CollectPraiseWrapper.Presenter rather than IBasePresenter directly.
 * Most requests take a bare Parcelable, so the compiler does not fix which params class each one
 * needs. The view callbacks all default to doing nothing.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.news.CollectPraiseWrapper;

/**
 * The contract between its screens and VerticalVideoPresenter.
 */
public interface VerticalVideoWrapper {

    interface View extends IBaseView<Presenter>, CollectPraiseWrapper.View {

        default void handleMediaContentDetail(MediaBean data) {
        }

        default void handleMediaAddPraise(NewsPraiseBean data) {
        }

        default void handleMediaDelPraise(NewsPraiseBean data) {
        }

        default void handleNewsDetailResult(NewsDetailResult data) {
        }

        /**
         * Unlike handleMComments, it also gets an id string beside the comment list, so one
         * callback can serve the child comments of several parents.
         */
        default void handleMChildComments(MNewsCommentListResponse data, String id) {
        }

        default void handleMComments(MNewsCommentListResponse data) {
        }

        default void handleDeletePai(CommonResponse data) {
        }

        default void handleAddComment(CommonResponse data) {
        }

        /**
         * Carries only a source string and an int type rather than a response object, so a screen
         * that needs the failure's details cannot get them here.
         */
        default void handleRequestError(String from, int type) {
        }

        default void handleFollowMedia(CommonResponse data, FollowMediaParams params) {
        }
    }

    interface Presenter extends CollectPraiseWrapper.Presenter {

        void setContentType(int contentType);

        /**
         * Any Parcelable compiles here, so the caller must pass the params class the
         * implementation reads.
         */
        void requestMediaContentDetail(Parcelable params);

        void requestMediaAddCollect(Parcelable params);

        void requestMediaDelCollect(Parcelable params);

        void requestMediaAddPraise(Parcelable params);

        void requestMediaDelPraise(Parcelable params);

        void requestFollowMedia(Parcelable params);

        void requestNewsDetailResult(Parcelable params);
    }
}
