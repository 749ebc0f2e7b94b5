/*
 * Shows one top-level comment and a paged list of its replies, lets the user praise the comment or
 * any reply and post new replies, and returns an updated copy to the screen that opened it.
 * initData reads the comment from the launching Intent, points CommentPresenter's callbacks at
 * this activity, fills the header through initView and requests the first page.
 * handleMChildComments then fills the list and advances the shared pageNum. Praise and reply taps
 * from the header (click) and from list rows (itemViewClick) go through doPraise and
 * showReplyDialog, and their results come back through praiseSuccess, delPraiseSuccess and
 * addMChildCommentSuccess. On finish, setResultWithComments puts the comment, trimmed to at most
 * two replies, into the result Intent.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import advert.DateUtils2;

import auth.UserSession;

import router.RouterHelper;

import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import statistics.StatisticsManager;

import decoration.CommentDividerDecoration;

import comment.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;

/**
 * Reached by this route path, so the launcher must supply a Parcelable "comment_article" extra and
 * may add "comment_pageinfo". The activity implements the presenter's view interfaces so that the
 * presenter can report straight back to it.
 */
@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity implements BaseNewsAdapter.ItemViewClickListener, OnRefreshLoadMoreListener, CommentPresenter.CommentView, CommentPresenter.CommentReplyCallback, CommentPresenter.CommentListView {

    /**
     * The only paging control: pull-to-refresh restarts at page one and load-more asks for the
     * next page, because the inner LRecyclerView has its own refresh and load-more switched off.
     */
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_comment_content)
    public ShrinkTextView tvCommentContent;
    @BindView(R.id.tv_comment_praise)
    public TextView tvPraiseNum;
    @BindView(R.id.rlv_child)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.left_btn)
    public ImageButton leftButton;
    @BindView(R.id.tv_comment_date)
    public TextView tvCommentDate;
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    @BindView(R.id.title_tv)
    public TextView tvTitle;
    /**
     * Bound as a TextView, not an image. It shows the top comment's reply count and, when
     * commenting is allowed, opens the reply dialog for the top comment.
     */
    @BindView(R.id.iv_comment_action)
    public TextView iv_comment_action;
    /**
     * 回复评论的数量
     */
    public int replyCount;
    /**
     * 评论
     */
    public MNewsCommentResponse comment;
    /**
     * 评论操作
     */
    public CommentActionBean commentAction;
    /**
     * 适配器
     */
    public CommentAdapter2 adapter;
    /**
     * 评论
     */
    public CommentPresenter commentPresenter;
    /**
     * 适配器
     */
    public LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * 页面信息
     */
    public PageInfoBean pageInfo;
    /**
     * 主题颜色
     */
    public int themeColor;

    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public void initData() {
        // Cached before initView because both the user name colour and the praised state in
        // updatePraiseView use it.
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        leftButton.setVisibility(View.VISIBLE);
        adapter = new CommentAdapter2(activity);
        adapter.setCommentMode(CommentAdapter2.TYPE_M_NEWS_COMMENT_DETAIL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new CommentDividerDecoration(activity));
        // LRecyclerViewAdapter wraps CommentAdapter2, so recycler positions can differ from data
        // indexes. The praise callbacks map between them with getAdapterPosition.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // Paging is left to mRefreshLayout alone.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until handleMChildComments or handleRequestError
        // replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentPresenter(activity);
        // Without an Intent the empty message is shown with error type 10 and no request is made.
        if (getIntent() == null) {
            mEmptyLayout.setErrorTypeWithText(10, getString(R.string.error_no_comment));
        } else {
            this.commentAction = getIntent().getParcelableExtra("comment_article");
            this.pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
            // The top-level comment that the header, the queries and the reply targets all read.
            // setResultWithComments later writes the trimmed reply list back into it.
            comment = commentAction.getMNewsCommentResponse();
            // Tapping the empty or error layout restarts loading from page one.
            mEmptyLayout.setOnLayoutClickListener(this::retryLoad);
            // The listeners are registered before loadChildComments so that the first response
            // reaches handleMChildComments.
            commentPresenter.setCommentView(this);
            commentPresenter.setCommentReplyCallback(this);
            commentPresenter.setCommentListView(this);
            // An isComment value of 0 hides the reply bar and counter. click and itemViewClick
            // also require isComment == 1 before they open the reply dialog.
            rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
            iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
            adapter.setIsComment(commentAction.getIsComment());
            initView();
            loadChildComments();
        }
    }

    /**
     * 重新加载评论子评论
     *
     * @param view 视图
     */
    private void retryLoad(View view) {
        // Resetting to 1 makes handleMChildComments replace the list instead of appending to it.
        pageNum = 1;
        loadChildComments();
    }

    public final void initView() {
        // The same circle placeholder is used for both the loading image and the error image.
        ImageLoader.loadImageWithPlaceholders(3, ivHead.getContext(), ivHead, comment.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUserName());
        tvUserName.setTextColor(themeColor);
        tvCommentDate.setText(DateUtils2.formatTime(comment.getCreateTime(), false));
        // updatePraiseView reads comment.getIsPraise() to pick the colour and icon, so the comment
        // must already be set.
        updatePraiseView(StringUtils2.formatCount(comment.getPraiseNum()));
        iv_comment_action.setText(String.valueOf(comment.getChildNum()));
        tvCommentContent.setText(comment.getContent());
        // The view's width is 0 until layout, so the collapse setup is posted to run after the
        // layout pass, when getWidth() returns the real value.
        tvCommentContent.post(this::initCollapsedContent);
    }

    /**
     * 初始化评论收起的正文
     */
    private void initCollapsedContent() {
        tvCommentContent.setTextWidth(tvCommentContent.getWidth());
        tvCommentContent.setCloseText(comment.getContent());
    }

    /**
     * 发送评论回复
     *
     * @param replyId        回复评论ID
     * @param firstCommentId 第一个评论ID
     * @param view           视图
     * @param content        回复内容
     */
    private void sendReply(String replyId, String firstCommentId, View view, String content) {
        // Forwards the dialog text with the target ids that showReplyDialog captured.
        submitChildComment(replyId, content, firstCommentId);
    }

    /**
     * 提交子评论
     *
     * @param replyId        回复评论ID
     * @param content        回复内容
     * @param firstCommentId 第一个评论ID
     */
    public final void submitChildComment(String replyId, String content, String firstCommentId) {
        // The checks run in a fixed order. A user who is not logged in is sent to the login
        // screen, and a logged-in user without a bound phone is sent to the bind-phone route. Only
        // after both pass is empty text rejected with a toast.
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    final MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(content);
                    params.setContentId(commentAction.getId());
                    params.setReplyId(replyId);
                    params.setFirstCommentId(firstCommentId);
                    // The reply is not added to the list here. addMChildCommentSuccess inserts it
                    // when the presenter reports success.
                    commentPresenter.addChildComment(params);
                    // Page-view and comment tracking run right after the request is sent, before
                    // any server result is known.
                    if (pageInfo != null) {
                        PageInfoUtils.trackPageView(pageInfo);
                    }
                    StatisticsManager.getInstance().trackComment();
                }
            } else {
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.openLogin(activity);
        }
    }

    @Override
    public void itemViewClick(BaseNewsAdapter source, View view, int position) {
        // position is an index into CommentAdapter2's data list, not a position in the wrapped
        // recycler adapter.
        MNewsCommentResponse commentChild = (MNewsCommentResponse) adapter.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            // An isPraise value of 0 gives flag true, a request to praise. Any other value gives
            // flag false.
            doPraise(commentChild.getIsPraise() == 0, commentChild.getId(), commentChild.getLevel());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                // For a reply to a reply, replyId is the child's id and firstCommentId stays the
                // top comment's id, which keeps the new reply in the same thread.
                showReplyDialog(commentChild.getUserName(), commentChild.getId(), comment.getId());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentPresenter != null) {
            // The null check covers the case where initData never ran, since commentPresenter is
            // only created there.
            commentPresenter.destroy();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Uses the pageNum that the last successful handleMChildComments already advanced.
        loadChildComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        loadChildComments();
    }

    @Override
    public void finish() {
        // setResult has to be called before super.finish, or the caller does not receive the
        // result. The back button also goes through this method.
        setResultWithComments();
        super.finish();
    }

    public final void setResultWithComments() {
        // Null when the activity started without an Intent, in which case no result is set.
        if (commentAction != null) {
            List<MNewsCommentResponse> childList = new ArrayList<>();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                // Keeps only the first two loaded replies. For example, with 5 loaded the returned
                // list holds 2, and the loop walks the other 3 without adding them.
                if (i < 2) {
                    MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) adapter.getDataList().get(i);
                    // Copies each kept reply's hasExpand flag from the list that arrived with the
                    // Intent, matched by id, so the caller keeps its expand state.
                    for (int j = 0; j < comment.getList().size(); j++) {
                        MNewsCommentResponse mNewsCommentResponseInner = (MNewsCommentResponse) comment.getList().get(j);
                        if (TextUtils.equals(mNewsCommentResponse.getId(), mNewsCommentResponseInner.getId())) {
                            mNewsCommentResponse.setHasExpand(mNewsCommentResponseInner.isHasExpand());
                        }
                    }
                    childList.add(mNewsCommentResponse);
                }
            }
            comment.setList(childList);
            commentAction.setMNewsCommentResponse(comment);
            Intent intent = new Intent();
            intent.putExtra("comment_article", (android.os.Parcelable) commentAction);
            // Result code 10002 carries the updated commentAction under the same extra key it
            // arrived with.
            setResult(10002, intent);
        }
    }

    @Override
    public void handleErrorMsg(int status, String message) {
        // Both indicators are stopped because the failed call may have come from either refresh or
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(message);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse enrollResponse) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentId) {
        // The server total drives both the title count and the comment's childNum, which goes back
        // to the caller.
        replyCount = response.getTotal();
        updateReplyCount(replyCount);
        // Page one replaces the list and later pages append to it.
        adapter.resetAndAddAll(pageNum == 1, response.getList());
        // For example, with 3 pages, load-more stays on after pages 1 and 2 (1<3, 2<3) and turns
        // off on page 3 (3<3 is false).
        mRefreshLayout.setEnableLoadMore(pageNum < response.getPages());
        comment.setChildNum(response.getTotal());
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Advanced only on success, so a failed request leaves pageNum unchanged and the next try
        // asks for the same page.
        pageNum++;
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setErrorTypeWithText(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * 更新回复评论数量
     *
     * @param replyCount 回复评论数量
     */
    public final void updateReplyCount(int replyCount) {
        // For example, a count of 12 shows as "12" followed by the localized suffix string.
        tvTitle.setText(String.format("%d%s", replyCount, getString(R.string.string_reply_count)));
    }

    @Override
    public void handleRequestError(String errorString, int code) {
        ToastUtils2.show(errorString);
        // The error view, which retries through retryLoad, appears only when nothing has been
        // loaded. Otherwise the loaded replies stay visible.
        if (adapter.getDataList().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * 加载子评论
     */
    public final void loadChildComments() {
        final MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        // pageSize and pageNum are not declared in this class. pageNum is the counter that
        // handleMChildComments advances and that retryLoad and onRefresh reset.
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(comment.getId());
        commentPresenter.queryChildComments(params);
    }

    @Override
    public void addMCommentSuccess(String toastMessage, MNewsCommentResponse comment) {

    }

    @Override
    public void addMCommentSuccess(String toastMessage) {
        ToastUtils2.show(toastMessage);
    }

    @Override
    public void addMChildCommentSuccess(String toastMessage, String replyId, MNewsCommentResponse childComment) {
        // Raises the article-level total in commentAction by one for each successful reply.
        // setResultWithComments then passes the total back to the caller.
        int commentCount = commentAction.getCommentTotal();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The local comment here is a loaded reply and hides the top-level field of the same
            // name inside the loop.
            MNewsCommentResponse comment = (MNewsCommentResponse) adapter.getDataList().get(i);
            // When the reply targets a loaded reply, that reply's author becomes the replied-to
            // name. For a reply to the top comment, replyId is the top comment's id, which is not
            // a row, so nothing is set.
            if (TextUtils.equals(replyId, comment.getId())) {
                childComment.setBeCommentName(comment.getUserName());
            }
        }
        commentAction.setCommentTotal(++commentCount);
        ToastUtils2.show(toastMessage);
        // The new reply goes in at the top of the list, whatever page has been loaded, and both
        // the local count and the title go up by one.
        adapter.addItem(0, childComment);
        replyCount++;
        updateReplyCount(replyCount);
    }

    @Override
    public void addMCommentFailure(int status, String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Bound to these four view ids by MCommentsDetailActivity_ViewBinding, which routes each click
     * here.
     */
    @OnClick({R.id.iv_comment_action, R.id.tv_comment_praise, R.id.left_btn, R.id.tv_comment})
    public void click(View view) {
        if (R.id.iv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                // A reply from the header uses the top comment's id as both replyId and
                // firstCommentId.
                showReplyDialog(comment.getUserName(), comment.getId(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == view.getId()) {
            doPraise(comment.getIsPraise() == 0, comment.getId(), comment.getLevel());
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    @Override
    public void delPraiseSuccess(int likeCount, int level, String commentId) {
        // Matched by id. The top comment refreshes the header, and any matching loaded reply is
        // updated and its row redrawn.
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(likeCount);
            updatePraiseView(StringUtils2.formatCount(likeCount));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(mNewsCommentResponse.getId(), commentId)) {
                    mNewsCommentResponse.setIsPraise(0);
                    mNewsCommentResponse.setPraiseNum(likeCount);
                    // getAdapterPosition(false, i) turns data index i into the wrapped adapter's
                    // position, and the payload asks for a partial rebind of that row.
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    @Override
    public void praiseSuccess(int likeCount, int level, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            // isPraise is set before updatePraiseView because that method reads it to choose the
            // colour and icon.
            comment.setIsPraise(1);
            comment.setPraiseNum(likeCount);
            updatePraiseView(StringUtils2.formatCount(likeCount));
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MNewsCommentResponse mNewsCommentResponse = (MNewsCommentResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(mNewsCommentResponse.getId(), commentId)) {
                    mNewsCommentResponse.setIsPraise(1);
                    mNewsCommentResponse.setPraiseNum(likeCount);
                    lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), 2);
                }
            }
        }
    }

    /**
     * 更新点赞视图
     *
     * @param praiseNum 点赞数量
     */
    public final void updatePraiseView(String praiseNum) {
        tvPraiseNum.setText(praiseNum);
        Drawable drawable;
        // An isPraise of 0 gives the neutral colour and plain icon. Any other value gives
        // themeColor and the selected icon.
        if (comment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(activity, R.color.black_comment));
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_xs);
        } else {
            tvPraiseNum.setTextColor(themeColor);
            drawable = ContextCompat.getDrawable(activity, R.drawable.ic_news_praise_selected_xs);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 点赞
     */
    public void doPraise(boolean flag, String id, int level) {
        final MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(id);
        params.setLevel(level);
        // flag comes from the caller, which sets it true when the target is not yet praised. The
        // presenter receives it together with the id and level.
        commentPresenter.praiseComment(flag, params);
    }

    public final void showReplyDialog(String userName, String replyId, String firstCommentId) {
        // A new dialog is built for each tap, and the lambda captures this tap's ids so that the
        // send goes to the chosen target.
        CommentDialog mDialogComment = new CommentDialog(context, userName);
        mDialogComment.setOnSendListener((view, content) -> sendReply(replyId, firstCommentId, view, content));
        mDialogComment.show();
    }
}
