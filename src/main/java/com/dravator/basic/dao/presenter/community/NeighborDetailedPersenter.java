/*
 * Loads a community post, pages through its comments, counts a read and sends comment praises,
 * each as a request tagged by its logic class. Paging state lives in the inherited pageNum,
 * pageSize and total fields: a comment request computes the page to ask for from pageNum, and only
 * its reply moves pageNum to the page that arrived and total to the reported count. Replies to the
 * read count and praise requests have no branch and are dropped.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.NeighborCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborCommentPraiseLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedCommentLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedInfoLogic;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.model.params.community.CommentPraiseParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedCommentParams;
import com.dravator.basic.dao.model.params.community.NeighborDetailedParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.ArrayList;

import presenter.BasePresenter;

/**
 * A community post and its comments, page by page, and the praise of a comment. A praise is shown
 * by the screen before it is sent, so its reply needs no handling.
 */
public class NeighborDetailedPersenter extends BasePresenter<NeighborDetailedWrapper.View> implements NeighborDetailedWrapper.Presenter {

    /** The read count of a community post counts under the type its share uses. */
    private static final String READ_TYPE = "41";

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View view) {
        super(context, view);
    }

    @Override
    public void setNeighborDetailedInfo(String id) {
        NeighborDetailedParams params = new NeighborDetailedParams();
        params.setId(id);
        request(params, NeighborDetailedInfoLogic.class);
    }

    @Override
    public void setAddReadCount(String id) {
        AddReadCountParams params = new AddReadCountParams();
        params.setId(id);
        params.setType(READ_TYPE);
        request(params, AddReadCountLogic.class);
    }

    /** A pull asks for the first page; otherwise the page after the last one that arrived. */
    @Override
    public void setNeighborDetailedComment(boolean isPull, String contentId) {
        NeighborDetailedCommentParams params = new NeighborDetailedCommentParams();
        params.setContentId(contentId);
        // Example: after page 2 has arrived, a load-more asks for page 3 while a pull asks for
        // page 1; pageNum only changes when a reply comes in, so two load-mores sent before a
        // reply ask for the same page.
        params.setPageNum(isPull ? 1 : pageNum + 1);
        // The page size is the inherited value; nothing here changes it.
        params.setPageSize(pageSize);
        request(params, NeighborDetailedCommentLogic.class);
    }

    @Override
    public void setAddCommentPraise(String commentId) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setCommentId(commentId);
        request(params, NeighborCommentPraiseLogic.class);
    }

    @Override
    public void setDelCommentPraise(String commentId) {
        CommentPraiseParams params = new CommentPraiseParams();
        params.setCommentId(commentId);
        request(params, NeighborCommentDelPraiseLogic.class);
    }

    /** The post's comment count, from the last page that arrived. */
    @Override
    public int getTotalSize() {
        return total;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // A failed post load gets its own failure callback with just the message; comment, read
        // count and praise errors go to the generic handler.
        if (equalClass(tag, NeighborDetailedInfoLogic.class)) {
            mView.setNeighborDetailedFailure(msg);
        } else {
            mView.handleError(tokenError, tag, code, msg);
        }
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if (equalClass(tag, NeighborDetailedInfoLogic.class)) {
            CommunityDetailResponse detail = (CommunityDetailResponse) response;
            // A success reply without obj is treated like a failure, so the view never receives an
            // empty detail and gets the reply's msg instead.
            if (detail.getObj() != null) {
                mView.setNeighborDetailedInfo(detail);
            } else {
                mView.setNeighborDetailedFailure(response.msg);
            }
        } else if (equalClass(tag, NeighborDetailedCommentLogic.class)) {
            NeighborDetailedBean page = (NeighborDetailedBean) response;
            // The page number is read from the params of the request that this reply answers, not
            // from the reply.
            pageNum = ((NeighborDetailedCommentParams) params).getPageNum();
            total = page.getTotal();
            // pageNum == 1 tells the view this page is the first, and a null list is replaced by
            // an empty one so the view never gets null.
            mView.setNeighborDetailedCommentData(pageNum == 1,
                    page.getList() == null ? new ArrayList<>() : page.getList());
        }
    }
}
