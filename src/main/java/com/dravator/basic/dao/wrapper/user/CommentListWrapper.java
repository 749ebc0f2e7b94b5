/*
 * Declares the contract for three comment lists. requestCommentList and
 * requestStraitCircleCommentList take MyCommentsParams, while requestMediaCommentList takes
 * CommentListParams. Each list comes back as its own response type through its own view callback,
 * so the screen tells them apart by which handler fires. Each callback is empty by default.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and CommentListPresenter.
 */
public interface CommentListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleCommentListResult(CommentListResult data) {
        }

        default void handleMediaCommentListResult(MyMediaComment data) {
        }

        default void handleStraitCircleCommentListResult(CommentListResponse data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestCommentList(MyCommentsParams params);

        void requestMediaCommentList(CommentListParams params);

        void requestStraitCircleCommentList(MyCommentsParams params);
    }
}
