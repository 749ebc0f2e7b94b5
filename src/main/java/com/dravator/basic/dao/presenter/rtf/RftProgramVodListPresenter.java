/*
 * Loads a programme's on-demand episode list, its snippet list, the detail of one episode or
 * snippet, and its comments, and posts comments, each through its own logic class.
 * handleSuccessReply picks the view callback by tag. Episode and snippet lists share
 * VodProgramListResult but go to different callbacks. Requests take plain Parcelable params built
 * by the caller, and errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddProgramCommentLogic;
import com.dravator.basic.dao.logic.rtf.RequestProgramCommentListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodDetailLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodProgramSnippetListLogic;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import presenter.BasePresenter;

/**
 * Loads a programme's on-demand episodes, snippets and comments.
 */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestVodProgramList(Parcelable params) {
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestVodProgramSnippetList(Parcelable params) {
        request(params, RequestVodProgramSnippetListLogic.class);
    }

    @Override
    public void requestVodAndSnippetDetail(Parcelable params) {
        // One logic class serves the detail of both episodes and snippets, and its reply goes to
        // handleVodSnippetData.
        request(params, RequestVodDetailLogic.class);
    }

    @Override
    public void requestVodProgramCommentList(Parcelable params) {
        request(params, RequestProgramCommentListLogic.class);
    }

    @Override
    public void requestAddProgramComment(Parcelable params) {
        // The reply to posting a comment is passed to the view as a plain BaseResponse.
        request(params, AddProgramCommentLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // A null view drops every reply, whichever tag it carries.
        if (mView == null) {
            return;
        }
        if (equalClass(tag, RequestVodProgramListLogic.class)) {
            // The cast assumes the episode list logic replies with a VodProgramListResult.
            mView.handleVodProgramList((VodProgramListResult) result);
        } else if (equalClass(tag, RequestVodProgramSnippetListLogic.class)) {
            mView.handleVodProgramSnippetList((VodProgramListResult) result);
        } else if (equalClass(tag, RequestVodDetailLogic.class)) {
            // Only the data inside the VodProgramBaseResult reaches the view, not the response
            // wrapper.
            mView.handleVodSnippetData(((VodProgramBaseResult) result).getData());
        } else if (equalClass(tag, RequestProgramCommentListLogic.class)) {
            mView.handleVodProgramCommentList((RftProgramCommentResult) result);
        } else if (equalClass(tag, AddProgramCommentLogic.class)) {
            mView.handleAddProgramComment((BaseResponse) result);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (mView != null) {
            mView.handleError(tokenError, tag, code, msg);
        }
    }
}
