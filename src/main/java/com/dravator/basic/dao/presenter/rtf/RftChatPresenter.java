/*
 * Posts a comment to a live chat and loads its messages through two list requests, one for the
 * message list and one for new messages, each routed back by its tag. Both list replies are
 * MessageListResult but go to different view callbacks, so the view can treat a full load and a
 * new-message load differently. Every request takes a plain Parcelable built by the caller.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.rtf.AddRTFCommentLogic;
import com.dravator.basic.dao.logic.rtf.RequestMessageListLogic;
import com.dravator.basic.dao.logic.rtf.RequestNewMessageListLogic;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import presenter.BasePresenter;

/**
 * Loads and posts the messages of a radio or TV live chat.
 */
public class RftChatPresenter extends BasePresenter<RftChatListWrapper.View> implements RftChatListWrapper.Presenter {

    public RftChatPresenter(Context context, RftChatListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void addRTFComment(Parcelable params) {
        // The posting reply is a CommonResponse handed to handleAddRTFComment.
        request(params, AddRTFCommentLogic.class);
    }

    @Override
    public void requestMessageList(Parcelable params) {
        request(params, RequestMessageListLogic.class);
    }

    @Override
    public void requestNewMessageList(Parcelable params) {
        request(params, RequestNewMessageListLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        if (mView == null) {
            return;
        }
        // A null view stops dispatch above, and a tag matching none of the three classes is
        // ignored.
        if (equalClass(tag, AddRTFCommentLogic.class)) {
            mView.handleAddRTFComment((CommonResponse) result);
        } else if (equalClass(tag, RequestMessageListLogic.class)) {
            mView.handleMessageList((MessageListResult) result);
        } else if (equalClass(tag, RequestNewMessageListLogic.class)) {
            mView.handleNewMessageList((MessageListResult) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            // Errors pass through unchanged.
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
