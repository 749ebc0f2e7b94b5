/*
 * Declares the contract for a live page: loading its detail as a MediaBean, loading its comment
 * list, adding a comment, and toggling praise and collection. Adding and deleting share a params
 * class and a response type, NewsPraiseBean for praise and NewsCollectBean for collection. Each
 * toggle's outcome therefore goes to its own callback, and the screen knows which action answered
 * by the handler that runs. Each callback is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.user.AddReporterCommentParams;
import com.dravator.basic.dao.model.params.user.ReporterLiveCommentListParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ReporterLivePresenter.
 */
public interface ReporterLiveWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddCollect(NewsCollectBean data) {
        }

        default void handleAddComment(CommonResponse data) {
        }

        default void handleAddPrise(NewsPraiseBean data) {
        }

        default void handleDanmukuList(ReporterLiveCommentListResponse data) {
        }

        default void handleDelCollect(NewsCollectBean data) {
        }

        default void handleDelPrise(NewsPraiseBean data) {
        }

        default void handleLiveDetail(MediaBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestLiveDetail(MediaContentDetailParams params);

        void requestDanmakuList(ReporterLiveCommentListParams params);

        /**
         * Uses the same AddPraiseParams as mediaDelPraise; the method chosen, not the params,
         * decides whether praise is added or removed.
         */
        void mediaAddPraise(AddPraiseParams params);

        void mediaDelPraise(AddPraiseParams params);

        void mediaAddCollect(MediaAddCollectParams params);

        void mediaDelCollect(MediaAddCollectParams params);

        void addReporterLiveComment(AddReporterCommentParams params);
    }
}
