/*
 * Turns each comment action of a screen into a request sent with a logic class, and fans every
 * reply out to all registered callbacks. Every setter adds to one ordered set, so each screen
 * hears every result, including replies to requests another screen sent. Replies come back in
 * handleSuccessReply or handleError, where the tag is matched against those logic classes to pick
 * the callback method. When a post reply carries no saved comment, a local one is built from the
 * request params and the signed-in user. destroy empties the set, so later replies reach no
 * screen.
 */
package comment;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.LinkedHashSet;
import java.util.Set;

import auth.UserSession;
import presenter.BasePresenter;

/**
 * Comments of a content, shared by the detail screens and the comment dialogs: the comment lists
 * (media-account comments and news comments), posting a comment or a reply, and praising one.
 * Every screen that registers (under any of the setters) hears every result through
 * CommentCallback; the other interfaces are the names the screens implement it under.
 */
public class CommentPresenter extends BasePresenter<IBaseView> {

    /** The results a comment screen hears; each screen overrides the ones it shows. */
    public interface CommentCallback {
        /**
         * Every method has an empty body, so a screen overrides only the results it shows and the
         * rest are dropped silently.
         */
        default void handleMComments(MNewsCommentListResponse result) {
        }

        /**
         * firstCommentId is the id taken from the request's MQueryChildCommentsParams, so a screen
         * can tell which comment the replies belong under.
         */
        default void handleMChildComments(MNewsCommentListResponse result, String firstCommentId) {
        }

        default void handleNormalComments(CommentListResult result) {
        }

        default void handleNormalChildComments(CommentListResult result) {
        }

        /**
         * Both addMCommentSuccess overloads are called, one after the other, for every posted
         * first-level media-account comment; a screen overrides whichever one it needs.
         */
        default void addMCommentSuccess(String message) {
        }

        default void addMCommentSuccess(String message, MNewsCommentResponse comment) {
        }

        /**
         * replyId comes from the request params, not from the response.
         */
        default void addMChildCommentSuccess(String message, String replyId, MNewsCommentResponse childComment) {
        }

        default void addMCommentFailure(int code, String message) {
        }

        default void addCommentSuccess(String message) {
        }

        default void addCommentSuccess(String message, CommentBean comment, String replyId) {
        }

        default void addCommentFailure(int code, String message) {
        }

        /**
         * For media-account praises praiseNum is always passed as 0, and for news praises level is
         * always 0; only the other arguments carry real values.
         */
        default void praiseSuccess(int praiseNum, int level, String commentId) {
        }

        default void delPraiseSuccess(int praiseNum, int level, String commentId) {
        }

        default void handleErrorMsg(int code, String message) {
        }

        /**
         * Argument order is message first, then code, the reverse of handleErrorMsg.
         */
        default void handleRequestError(String message, int requestCode) {
        }
    }

    /**
     * These sub-interfaces add nothing, and every setter takes plain CommentCallback, so any of
     * them can be registered through any setter.
     */
    public interface CommentView extends CommentCallback {
    }

    public interface CommentView2 extends CommentCallback {
    }

    public interface CommentDetailView extends CommentCallback {
    }

    public interface CommentListView extends CommentCallback {
    }

    public interface CommentReplyCallback extends CommentCallback {
    }

    public interface CommentPraiseCallback extends CommentCallback {
    }

    public interface CommentResultCallback extends CommentCallback {
    }

    public interface CommentActionCallback extends CommentCallback {
    }

    /**
     * LinkedHashSet keeps registration order for dispatch and ignores a screen registered twice,
     * even when it comes in through two different setters.
     */
    private final Set<CommentCallback> callbacks = new LinkedHashSet<>();

    public CommentPresenter(Context context) {
        // No view is handed to BasePresenter; results reach screens only through the callbacks
        // set.
        super(context, null);
    }

    // ------------------------------------------------------------------ listeners

    public void setListener(CommentCallback callback) {
        // A null callback is skipped rather than stored.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void setCommentView(CommentCallback callback) {
        // This setter and the ones below are aliases of setListener: each only adds to the set,
        // and none replaces a screen registered before.
        setListener(callback);
    }

    public void setCommentCallback(CommentCallback callback) {
        setListener(callback);
    }

    public void setDetailView(CommentCallback callback) {
        setListener(callback);
    }

    public void setCommentListView(CommentCallback callback) {
        setListener(callback);
    }

    public void setResultCallback(CommentCallback callback) {
        setListener(callback);
    }

    public void setActionCallback(CommentCallback callback) {
        setListener(callback);
    }

    public void setPraiseCallback(CommentCallback callback) {
        setListener(callback);
    }

    public void setReplyCallback(CommentCallback callback) {
        setListener(callback);
    }

    public void setCommentReplyCallback(CommentCallback callback) {
        setListener(callback);
    }

    // ------------------------------------------------------------------ requests

    /** The first-level comments of a media-account content. */
    public void queryComments(Parcelable params) {
        // The logic class passed here is what later picks the reply branch in dispatch.
        request(params, MQueryCommentsLogic.class);
    }

    public void requestComments(Parcelable params) {
        // requestComments, requestFirstComments and setPraise only forward, so either name sends
        // the same request.
        queryComments(params);
    }

    /** The replies under one media-account comment. */
    public void queryChildComments(Parcelable params) {
        // The params must be MQueryChildCommentsParams, since dispatch casts them to read the
        // parent comment's id.
        request(params, MQueryChildCommentsLogic.class);
    }

    /** The first-level comments of a news content. */
    public void requestCommentList(Parcelable params) {
        request(params, GetFirstCommentListLogic.class);
    }

    public void requestFirstComments(Parcelable params) {
        requestCommentList(params);
    }

    /** The replies under one news comment. */
    public void requestChildComments(Parcelable params) {
        request(params, NormalCommentChildLogic.class);
    }

    public void addFirstComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    public void addChildComment(MAddChildCommentParams params) {
        // On success, the reply goes to addMChildCommentSuccess with the replyId read from these
        // params.
        request(params, MAddChildCommentLogic.class);
    }

    /** A comment or reply on a news content. */
    public void addComment(AddCommentParams params) {
        // Any failure of this request goes to addCommentFailure, even a token error.
        request(params, AddCommentLogic.class);
    }

    /** Praises (praise true) or takes back the praise of a news or media-account comment. */
    public void praiseComment(boolean praise, Parcelable params) {
        // Params of any type other than NormalCommentPraiseParams go to the media-account logic,
        // where dispatch casts them to MCommentPraiseParams, so they must be of that type.
        if (params instanceof NormalCommentPraiseParams) {
            request(params, praise ? NormalCommentPraiseLogic.class : NormalCommentDelPraiseLogic.class);
        } else {
            request(params, praise ? MAddCommentPraiseLogic.class : MDelCommentPraiseLogic.class);
        }
    }

    public void setPraise(boolean praise, Parcelable params) {
        praiseComment(praise, params);
    }

    public void release() {
        // release, detach and destroy all end the same way.
        destroy();
    }

    public void detach() {
        destroy();
    }

    @Override
    public void destroy() {
        // Callbacks are cleared before the base class is torn down, so any reply handled after
        // this reaches no screen.
        callbacks.clear();
        super.destroy();
    }

    // ------------------------------------------------------------------ replies

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Loops over a copy of the set, so a callback that registers a screen or calls destroy
        // while being told does not throw ConcurrentModificationException.
        for (CommentCallback callback : callbacks.toArray(new CommentCallback[0])) {
            dispatch(callback, tag, result, params);
        }
    }

    private <T extends BaseResponse, P extends Parcelable> void dispatch(CommentCallback callback, String tag, T result, P params) {
        // A tag that matches none of the logic classes below reaches no callback method.
        if (equalClass(tag, MQueryCommentsLogic.class)) {
            callback.handleMComments((MNewsCommentListResponse) result);
        } else if (equalClass(tag, MQueryChildCommentsLogic.class)) {
            callback.handleMChildComments((MNewsCommentListResponse) result, ((MQueryChildCommentsParams) params).getId());
        } else if (equalClass(tag, GetFirstCommentListLogic.class)) {
            callback.handleNormalComments((CommentListResult) result);
        } else if (equalClass(tag, NormalCommentChildLogic.class)) {
            callback.handleNormalChildComments((CommentListResult) result);
        } else if (equalClass(tag, MAddFirstCommentLogic.class)) {
            MAddFirstCommentParams first = (MAddFirstCommentParams) params;
            // Null data means the reply carried no saved comment; a local one made from the posted
            // content and the session user is passed instead, so the screen still has a comment to
            // show.
            MNewsCommentResponse kept = ((AddMCommentResponse) result).getData();
            callback.addMCommentSuccess(result.msg);
            callback.addMCommentSuccess(result.msg, kept != null ? kept : newMComment(first.getContent()));
        } else if (equalClass(tag, MAddChildCommentLogic.class)) {
            MAddChildCommentParams child = (MAddChildCommentParams) params;
            MNewsCommentResponse kept = ((AddMCommentResponse) result).getData();
            callback.addMChildCommentSuccess(result.msg, child.getReplyId(), kept != null ? kept : newMComment(child.getContent()));
        } else if (equalClass(tag, AddCommentLogic.class)) {
            AddCommentParams add = (AddCommentParams) params;
            CommentBean kept = ((AddCommentResponse) result).getData();
            callback.addCommentSuccess(result.msg);
            callback.addCommentSuccess(result.msg, kept != null ? kept : newComment(add), add.getReplyId());
        } else if (equalClass(tag, MAddCommentPraiseLogic.class)) {
            MCommentPraiseParams praise = (MCommentPraiseParams) params;
            // The media praise reply itself is not read: the count passed is 0, and level and id
            // come from the params.
            callback.praiseSuccess(0, praise.getLevel(), praise.getId());
        } else if (equalClass(tag, MDelCommentPraiseLogic.class)) {
            MCommentPraiseParams praise = (MCommentPraiseParams) params;
            callback.delPraiseSuccess(0, praise.getLevel(), praise.getId());
        } else if (equalClass(tag, NormalCommentPraiseLogic.class)) {
            // News praises take the new count from the CommentPraiseBean reply: a reply with
            // praiseNum 5 gives praiseSuccess(5, 0, commentId).
            callback.praiseSuccess(((CommentPraiseBean) result).getPraiseNum(), 0, ((NormalCommentPraiseParams) params).getCommentId());
        } else if (equalClass(tag, NormalCommentDelPraiseLogic.class)) {
            callback.delPraiseSuccess(((CommentPraiseBean) result).getPraiseNum(), 0, ((NormalCommentPraiseParams) params).getCommentId());
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        for (CommentCallback callback : callbacks.toArray(new CommentCallback[0])) {
            // Add failures are matched by tag first, so they reach the add-failure methods even
            // when tokenError is set; only other requests are split into token errors and plain
            // request errors.
            if (equalClass(tag, MAddFirstCommentLogic.class) || equalClass(tag, MAddChildCommentLogic.class)) {
                callback.addMCommentFailure(code, msg);
            } else if (equalClass(tag, AddCommentLogic.class)) {
                callback.addCommentFailure(code, msg);
            } else if (tokenError) {
                callback.handleErrorMsg(code, msg);
            } else {
                // Every other failure, such as a failed list or praise request, ends here.
                callback.handleRequestError(msg, code);
            }
        }
    }

    /** The new comment as this user wrote it, shown until the list is read again. */
    private static MNewsCommentResponse newMComment(String content) {
        // Only content, user name and portrait are set; with no signed-in user (getUserInfo null)
        // the comment carries its content alone.
        MNewsCommentResponse comment = new MNewsCommentResponse();
        comment.setContent(content);
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            comment.setUserName(user.getUsername());
            comment.setUserPortrait(user.getHeadimg());
        }
        return comment;
    }

    private static CommentBean newComment(AddCommentParams params) {
        CommentBean comment = new CommentBean();
        // Text, content id, reply id and first-comment id are copied from the request, so the
        // local comment has the same reply fields the server was sent.
        comment.setTxt(params.getTxt());
        comment.setContentId(params.getContentId());
        comment.setReplyId(params.getReplyId());
        comment.setFirstCommentId(params.getFirstCommentId());
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        if (user != null) {
            comment.setUsername(user.getUsername());
            comment.setHeadImg(user.getHeadimg());
        }
        return comment;
    }
}
