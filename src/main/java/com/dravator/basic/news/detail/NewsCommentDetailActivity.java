/*
 * Shows one top-level comment with its paged list of replies, and lets the user praise the comment
 * or a reply and post new replies. initData reads a CommentActionBean and page info from the
 * launching intent, wires the adapter, refresh layout and CommentPresenter callbacks, draws the
 * header through initView and requests page one. The presenter answers through
 * handleNormalChildComments, the praise callbacks and addCommentSuccess. pageNum is shared state:
 * refresh and retry reset it to 1, and each successful page advances it. On finish the updated
 * bean goes back to the caller under "comment_article" with result code 10002.
 */
package com.dravator.basic.news.detail;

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
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;

import advert.DateUtils2;

import auth.UserSession;

import decoration.CommentDividerDecoration;

import event.CommentPraiseEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import comment.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import statistics.StatisticsManager;

import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity
        implements CommentPresenter.CommentPraiseCallback, BaseNewsAdapter.ItemViewClickListener, CommentPresenter.CommentReplyCallback, CommentPresenter.CommentView2, OnRefreshLoadMoreListener {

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
    @BindView(R.id.iv_comment_action)
    public TextView iv_comment_action;
    @BindView(R.id.tv_comment_ip)
    public TextView tvCommentIp;

    /**
     * Holds the reply items. wrapperAdapter wraps it for LRecyclerView, so row notifications must
     * convert data indexes through the wrapper.
     */
    public CommentAdapter2 adapter2;

    public CommentPresenter commentPresenter;
    public LRecyclerViewAdapter wrapperAdapter;

    /**
     * The top-level comment taken from commentAction. Its praise flag drives updatePraiseView, and
     * returnResultToCaller rewrites its reply list.
     */
    public CommentBean comment;
    /**
     * The intent payload. getIsComment() == 1 enables replying; 0 hides the reply bar and the
     * reply action.
     */
    public CommentActionBean commentAction;
    public int position;
    /**
     * Resolved once in initData and used for the user name and for the praised state.
     */
    public int themeColor;
    /**
     * Optional. When it is null, submitComment skips the page-view tracking.
     */
    public PageInfoBean pageInfo;

    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * A pull to refresh restarts at page 1, so handleNormalChildComments replaces the list rather
     * than appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadChildComments();
    }

    /**
     * Requests the current pageNum, which handleNormalChildComments advanced after the previous
     * page arrived.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadChildComments();
    }

    /**
     * One handler for the header views. The reply action and tv_comment both open the reply dialog
     * for the top-level comment, but only when replying is enabled.
     */
    @OnClick({R.id.iv_comment_action, R.id.tv_comment_praise, R.id.left_btn, R.id.tv_comment})
    public void click(View v) {
        if (R.id.iv_comment_action == v.getId() || R.id.tv_comment == v.getId()) {
            if (commentAction.getIsComment() == 1) {
                showReplyDialog(comment.getUsername(),comment.getId());
            }
        } else if (R.id.tv_comment_praise == v.getId()) {
            // A comment that is not yet praised (isPraise 0) sends a praise; any other value sends
            // an un-praise.
            boolean praise = comment.getIsPraise() == 0;
            doPraise(praise, comment.getId());
        } else if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

    /**
     * The result is set before super.finish() so it reaches the caller. The back button also goes
     * through here.
     */
    @Override
    public void finish() {
        returnResultToCaller();
        super.finish();
    }

    /**
     * Trims the comment's reply list to the first two loaded replies and carries each one's
     * expanded flag over from the entry with the same id in the previous list. It then returns the
     * whole bean. For example, with five loaded replies whose first two ids also appear in
     * comment.getList(), the returned comment holds those two with their old expanded state. No
     * result is set when commentAction is null.
     */
    public final void returnResultToCaller() {
        if (null != commentAction) {
            List<CommentBean> dataList = new ArrayList<>();
            for (int i = 0; i < adapter2.getDataList().size(); i++) {
                // Only data indexes 0 and 1 are added to the preview list.
                if (i < 2) {
                    CommentBean itemComment = (CommentBean) adapter2.getDataList().get(i);
                    for (int j = 0; j < comment.getList().size(); j++) {
                        CommentBean lastComment = (CommentBean) comment.getList().get(j);
                        if(TextUtils.equals(itemComment.getId(),lastComment.getId())){
                            itemComment.setHasExpand(lastComment.isHasExpand());
                        }
                    }
                    dataList.add(itemComment);
                }
            }
            comment.setList(dataList);

            commentAction.setCommentBean(comment);
            Intent intent = new Intent();
            // The cast selects the Parcelable putExtra overload. The key is the same one initData
            // reads.
            intent.putExtra("comment_article", (android.os.Parcelable) commentAction);
            setResult(10002, intent);
        }
    }

    /**
     * Tapping the empty or error layout restarts loading from page 1.
     */
    private void onEmptyRetry(View view) {
        pageNum = 1;
        loadChildComments();
    }

    /**
     * Posted from initView so it runs after layout, when getWidth() reports the measured width.
     * The width is given to the view before setCloseText.
     */
    private void initCollapsedText(String content) {
        tvCommentContent.setTextWidth(tvCommentContent.getWidth());
        tvCommentContent.setCloseText(content);
    }

    /**
     * The adapter, layout manager and presenter are built before the intent check, so the early
     * return still leaves a list. LRecyclerView's own refresh and load-more are turned off, and
     * SmartRefreshLayout drives both.
     */
    @Override
    public void initData() {
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        leftButton.setVisibility(View.VISIBLE);
        adapter2 = new CommentAdapter2(activity);
        wrapperAdapter = new LRecyclerViewAdapter(adapter2);
        adapter2.setCommentMode(13);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new CommentDividerDecoration(activity));
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        adapter2.setItemViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentPresenter(activity);
        if (getIntent() == null) {
            mEmptyLayout.setEmptyMessage(10, getString(R.string.error_no_comment));
            return;
        }
        // From here the intent must carry a CommentActionBean that holds a CommentBean, because
        // the lines below dereference both.
        commentAction = getIntent().getParcelableExtra("comment_article");
        // The adapter receives the same 0/1 flag that gates replying.
        adapter2.setPraiseEnabled(commentAction.getIsComment());
        comment = commentAction.getCommentBean();
        position = commentAction.getPosition();
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        // All presenter callbacks are registered before the first request is sent at the end of
        // this method.
        mEmptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        commentPresenter.setPraiseCallback(this);
        commentPresenter.setReplyCallback(this);
        commentPresenter.setCommentView(this);
        rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);


        // With zero replies the label is empty rather than "0"; a childNum of 7 shows "7".
        int commentCount = comment.getChildNum();
        iv_comment_action.setText(commentCount != 0 ? ("" + commentCount) : "");
        iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        initView();
        loadChildComments();
    }

    /**
     * Fills the header from comment. The text uses getTxt() and falls back to getContent() when
     * getTxt() is empty. The province label is shown only when a province is present.
     */
    public final void initView() {
        ImageLoader.loadImageWithPlaceholders(3, ivHead.getContext(), ivHead, comment.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUsername());
        tvUserName.setTextColor(themeColor);
        tvCommentDate.setText(DateUtils2.formatTime(comment.getCreateTime(),false));
        updatePraiseView(StringUtils2.formatCount(comment.getPraiseNum()));
        String content = TextUtils.isEmpty(comment.getTxt()) ? comment.getContent() : comment.getTxt();
        tvCommentContent.setText(content);
        tvCommentContent.post(() -> initCollapsedText(content));
        if (TextUtils.isEmpty(comment.getProvince())) {
            tvCommentIp.setVisibility(View.GONE);
        } else {
            tvCommentIp.setVisibility(View.VISIBLE);
            tvCommentIp.setText(getString(R.string.from_format, comment.getProvince()));
        }
    }

    /**
     * position indexes adapter2's data list directly. A reply's praise button toggles that reply's
     * own state. Its reply action opens the dialog aimed at that reply's id, again only when
     * replying is enabled.
     */
    @Override
    public void itemViewClick(BaseNewsAdapter adapter, View view, int position) {
        CommentBean commentBean = (CommentBean) adapter2.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            boolean praise = commentBean.getIsPraise() == 0;
            doPraise(praise, commentBean.getId());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                showReplyDialog(commentBean.getUsername(),commentBean.getId());
            }
        }
    }

    /**
     * Requests one page of replies. The id is the content's id from commentAction and replyId is
     * the top-level comment's id. pageNum and pageSize are inherited, and pageNum decides between
     * a fresh load and the next page. Results arrive in handleNormalChildComments or the error
     * handlers.
     */
    public final void loadChildComments() {
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(commentAction.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setReplyId(comment.getId());
        commentPresenter.requestChildComments(params);
    }

    /**
     * Both finish calls are needed because the failed request may have been a refresh or a
     * load-more. pageNum is not advanced, so the next attempt asks for the same page.
     */
    @Override
    public void handleErrorMsg(int code, String message) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(message);
    }

    /**
     * The network-error state is shown only when nothing is loaded. Replies that are already shown
     * stay visible and the overlay is hidden.
     */
    @Override
    public void handleRequestError(String message, int errorType) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(message);
        if (adapter2.getDataList().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult data) {

    }

    /**
     * Keeps comment's childNum in step with the server total, so the count returned on finish is
     * current. A pageNum of 1 replaces the list; any later page appends. Load-more stays enabled
     * while pageNum is below the page count: page 2 of 3 leaves it on, and page 3 of 3 turns it
     * off. pageNum advances only after a non-null result.
     */
    @Override
    public void handleNormalChildComments(CommentListResult childResult) {
        if (null != childResult) {
            comment.setChildNum(childResult.getTotal());
            // Produces the total followed by the reply-count string, e.g. 12 followed by
            // R.string.string_reply_count.
            tvTitle.setText(String.format("%d%s", childResult.getTotal(), getString(R.string.string_reply_count)));
            adapter2.resetAndAddAll(pageNum == 1, childResult.getList());
            mRefreshLayout.setEnableLoadMore(pageNum < childResult.getPages());
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            pageNum++;
        }
        // Checked even when the result is null, so the loading overlay gives way to either the
        // list or the empty message.
        if (adapter2.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setEmptyMessage(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void addCommentSuccess(String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void addCommentFailure(int status, String message) {
        ToastUtils2.show(message);
    }

    /**
     * Adds one to the content's comment total, which goes back to the caller on finish, and puts
     * the new reply at the top of the list. If the reply targeted a loaded reply, that reply's
     * user name is copied into replyUsername. A reply to the top-level comment matches no row and
     * leaves replyUsername unset.
     */
    @Override
    public void addCommentSuccess(String message, CommentBean bean, String parentId) {
        int totalNum = commentAction.getCommentTotal() + 1;
        commentAction.setCommentTotal(totalNum);
        ToastUtils2.show(message);

        for (int i = 0; i < adapter2.getItemCount(); i++) {
            CommentBean commentBean = (CommentBean) adapter2.getDataList().get(i);
            if (TextUtils.equals(parentId, commentBean.getId())) {
                bean.setReplyUsername(commentBean.getUsername());
            }
        }
        adapter2.addItem(0, bean);
        adapter2.notifyDataSetChanged();
    }

    //弹出评论dialog
    public final void showReplyDialog(String userName, String replyId) {
        // userName goes to the dialog, and replyId is captured by the send listener so the reply
        // targets the chosen comment.
        CommentDialog dialog = new CommentDialog(context, userName);
        dialog.setOnSendListener((view, content) -> sendReply(replyId, view, content));
        dialog.show();
    }

    /**
     * Adapts the dialog's send callback. The dialog view is not passed on.
     */
    private void sendReply(String replyId, View view, String content) {
        submitComment(replyId, content);
    }

    /**
     * Three checks run in order. A user without an id is sent to login, a user without a bound
     * phone goes to /me/bindPhone, and empty content shows a prompt. Only after these is the reply
     * posted, with the content id, the top-level comment as first comment and replyId as the
     * direct target. Tracking happens when the request is sent, before any server answer.
     */
    public final void submitComment(String replyId, String content) {
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams params = new AddCommentParams();
                    params.setContentId(commentAction.getId());
                    params.setFirstCommentId(comment.getId());
                    params.setTxt(content);
                    params.setReplyId(replyId);
                    commentPresenter.addComment(params);
                    if (null != pageInfo) {
                        PageInfoUtils.trackPageView(pageInfo);
                    }
                    StatisticsManager.getInstance().trackComment();
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.openLogin(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData created the presenter.
        if (null != commentPresenter) {
            commentPresenter.destroy();
        }
    }

    /**
     * Praise changes posted on the event bus (isEventBus returns true) go through the same
     * callbacks as this screen's own requests. So a change made elsewhere updates the header or
     * the matching reply. Position is passed as 0; neither callback reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event){
        if(event.isPraise()){
            praiseSuccess(event.getPraiseNum(),0,event.getCommentId());
        }else{
            delPraiseSuccess(event.getPraiseNum(),0,event.getCommentId());
        }
    }

    /**
     * Matches commentId against the top-level comment first and updates the header. Otherwise it
     * scans the loaded replies and refreshes each matching row with payload 1.
     * getAdapterPosition(false, i) converts the data index to the wrapper's position.
     */
    @Override
    public void praiseSuccess(int praiseNum, int position, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseNum);
            comment.setIsPraise(1);
            updatePraiseView(StringUtils2.formatCount(praiseNum));
        } else {
            for (int i = 0; i < adapter2.getDataList().size(); i++) {
                CommentBean commentBean = (CommentBean) adapter2.getDataList().get(i);
                if (TextUtils.equals(commentBean.getId(), commentId)) {
                    commentBean.setIsPraise(1);
                    commentBean.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i),1);
                }
            }
        }
    }

    /**
     * Uses the same lookup as praiseSuccess but clears the praised flag. The praiseNum passed in
     * replaces the local count rather than being derived from it.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int position, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(StringUtils2.formatCount(praiseNum));
        } else {
            for (int i = 0; i < adapter2.getDataList().size(); i++) {
                CommentBean commentBean = (CommentBean) adapter2.getDataList().get(i);
                if (TextUtils.equals(commentBean.getId(), commentId)) {
                    commentBean.setIsPraise(0);
                    commentBean.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i),1);
                }
            }
        }
    }

    /**
     * true asks to praise and false to remove a praise. The presenter reports back through the
     * praise callbacks registered in initData.
     */
    public void doPraise(boolean isPraise, String commentId) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(commentId);
        commentPresenter.praiseComment(isPraise, params);
    }

    /**
     * Reads comment.getIsPraise(), so callers set the flag first. A value of 0 gives the plain
     * icon and the black_comment colour; any other value gives the selected icon and the theme
     * colour. Only the header uses this, while reply rows are redrawn by the adapter.
     */
    public final void updatePraiseView(String praiseNum) {
        tvPraiseNum.setText(praiseNum);
        int praiseResId;
        int textColor;
        if (comment.getIsPraise() == 0) {
            textColor = ContextCompat.getColor(activity, R.color.black_comment);
            praiseResId = R.drawable.ic_news_praise_xs;
        } else {
            praiseResId = R.drawable.ic_news_praise_selected_xs;
            textColor = themeColor;
        }
        Drawable drawable = ContextCompat.getDrawable(activity, praiseResId);
        tvPraiseNum.setTextColor(textColor);
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
