/*
 * Declares three received-comment lists, all requested with MyCommentsParams. Each answers with a
 * different response type through its own view callback, so one params object can be sent to
 * whichever list the screen needs. Each callback is empty by default, and a screen that doesn't
 * override one drops that list.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and ReceivedCommentPersenter.
 */
public interface ReceivedCommentWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleMediaReceivedCommentList(MediaCommentListResponse result) {
        }

        default void handleReceivedCommentList(CommentListResult result) {
        }

        default void handleStraitCircleCommentListResult(CommentListResponse result) {
        }
    }

    interface Presenter extends IBasePresenter {

        void requestReceivedCommentList(MyCommentsParams params);

        void requestMediaReceivedCommentList(MyCommentsParams params);

        void requestStraitCircleReceivedCommentList(MyCommentsParams params);
    }
}
