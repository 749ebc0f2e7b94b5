/*
 * Declares three chat requests, each taking any Parcelable, and three View callbacks with empty
 * default bodies. handleMessageList and handleNewMessageList both receive MessageListResult, so
 * only the method name distinguishes the two list results, and each must be overridden on its own.
 */
package com.dravator.basic.dao.wrapper.rtf;

import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contract between its screens and RftChatPresenter.
 */
public interface RftChatListWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleAddRTFComment(CommonResponse data) {
        }

        default void handleMessageList(MessageListResult data) {
        }

        default void handleNewMessageList(MessageListResult data) {
        }
    }

    interface Presenter extends IBasePresenter {

        void addRTFComment(Parcelable params);

        void requestMessageList(Parcelable params);

        void requestNewMessageList(Parcelable params);
    }
}
