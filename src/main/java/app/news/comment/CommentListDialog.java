/*
 * A bottom sheet listing the comments for one content id, with paged loading, expandable child
 * replies, praise toggling and new comments or replies. onCreateDialog reads the arguments, and
 * initView builds the list and a CommentPresenter whose three callbacks all point back here.
 * initView then requests page 1 unless isShield is 1. Presenter results arrive through
 * handleMComments, handleMChildComments and the praise and add callbacks, which change the
 * adapter's data in place and notify the changed rows. totalCount follows these changes and is
 * reported to CommentCountListener on dismiss or cancel. Every reply path sets isReply before
 * opening showReplyDialog, and publishComment uses it to pick a first-level or a child comment.
 * The EventBus registration lasts from onCreateDialog to onDestroyView.
 */
package app.news.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.adapter.CommentAdapter2;
import auth.UserSession;
import router.RouterHelper;
import click.guard.ToastUtils2;
import statistics.StatisticsManager;
import comment.CommentPresenter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class CommentListDialog extends BottomSheetDialogFragment implements View.OnClickListener,
        CommentPresenter.CommentCallback, CommentPresenter.CommentActionCallback, NewsMCommentPopHolder.ItemActionListener, CommentPresenter.CommentReplyCallback {

    public String contentId;
    public static String KEY_ID = "ID";
    public RelativeLayout commentLayout;
    public View rootView;
    public CommentAdapter2 commentAdapter;
    public EmptyLayout emptyLayout;
    public LRecyclerView recyclerView;
    public DividerDecoration itemDivider;
    public ImageView closeIcon;
    public LRecyclerViewAdapter recyclerAdapter;

    /**
     * 总数
     */
    public int totalCount;
    public CommentPresenter presenter;

    /**
     * Sets the sheet back to collapsed as soon as a drag starts. It reads behavior, which
     * onCreateDialog assigns.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Read in publishComment when the user sends, so each entry point sets it before the reply
     * dialog opens.
     */
    public boolean isReply;
    public PageInfoBean pageInfo;
    /**
     * 当前页
     */
    public int pageNum = 1;
    /**
     * Fixed when the dialog is created and sent with every child-reply query.
     */
    public long startTime;
    /**
     * isComment 0 hides the comment bar and is also passed as the praise flag. isShield 1 skips
     * loading, and newly added comments are not shown.
     */
    public int isComment;
    public int isShield;
    public BottomSheetBehavior behavior;
    /**
     * Holds one entry per parent whose replies were expanded, tracking the next child page for it.
     * It is cleared on dismiss or cancel.
     */
    public List<ChildCommentClickBean> childClickBeans = new ArrayList<>();
    public CommentCountListener countListener;

    public void setCountListener(CommentCountListener countListener) {
        this.countListener = countListener;
    }

    public static String KEY_TOTAL = "total";
    public static String KEY_IS_COMMENT = "isComment";
    public static String KEY_PAGE_INFO = "PageInfoBean";

    public static String KEY_IS_SHIELD = "isShield";

    /**
     * Used for top-level queries only. Child queries take their size from ChildCommentClickBean.
     */
    public final int pageSize = 10;

    public static CommentListDialog newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfo) {
        CommentListDialog commentFragment = new CommentListDialog();
        Bundle args = new Bundle();
        args.putString(KEY_ID, contentId);
        args.putInt(KEY_IS_COMMENT, isComment);
        args.putInt(KEY_IS_SHIELD, isShield);
        args.putParcelable(KEY_PAGE_INFO, pageInfo);
        commentFragment.setArguments(args);
        return commentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.dravator.basic.common.R.style.Theme_Dialog_BottomSheet);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // The parent builds the BottomSheetDialog with the theme set in onCreate.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(rootView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Must run before initView, which reads isComment and isShield, and before loadComments,
        // which sends contentId.
        readArguments();
        initView();
        // Registered after initView, because setListener uses commentAdapter.
        EventBus.getDefault().register(this);
        // rootView's parent exists only after setContentView, so this step comes after it.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The sheet content is 60% of the screen height. For example, a 2000 px screen gives 1200
        // px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        rootView.setLayoutParams(layoutParams);
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
        // Skips unregistering when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * When the list is at its top, the sheet may intercept the touch, so a downward drag moves the
     * sheet. Otherwise the list keeps the gesture and scrolls. Returning false lets the list still
     * handle the event.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        //解决嵌套滚动冲突
        if (!recyclerView.canScrollVertically(-1)) {
            recyclerView.requestDisallowInterceptTouchEvent(false);
        } else {
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    private void onLoadMore() {
        // pageNum already points past the last page that returned items, so this asks for the next
        // one.
        reloadComments();
    }

    private void replyToComment(String replyId, String parentCommentId, View v, String content) {
        publishComment(replyId, content, parentCommentId);
    }

    @Override
    public void onPraiseClick(int position, MNewsCommentResponse commentBean) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(commentBean.getLevel());
        params.setId(commentBean.getId());
        // The first argument is true when the comment is not yet praised, which adds praise;
        // otherwise praise is removed. The result comes back by id through praiseSuccess or
        // delPraiseSuccess.
        presenter.setPraise(commentBean.getIsPraise() == 0, params);
    }

    @Override
    public void onChildItemClick(int position, int childPosition, MNewsCommentResponse childResponse) {
        // position indexes the adapter's data list. The reply targets the child, and the parent's
        // id becomes the first-comment id.
        MNewsCommentResponse parentComment = (MNewsCommentResponse) commentAdapter.getDataList().get(position);
        isReply = true;
        showReplyDialog(childResponse.getUserName(), childResponse.getId(), parentComment.getId());
    }

    @Override
    public void addMChildCommentSuccess(String msg, String parentCommentId, MNewsCommentResponse commentBean) {
        ToastUtils2.show(msg);
        // totalCount counts replies as well. It rises even if no listed parent matches.
        totalCount++;
        /**
         * 判断增加的回复属于哪条评论，并且增加进去
         * 刷新评论
         */
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse parentResponse = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(parentResponse.getId(), parentCommentId)) {
                // The matching parent's child list must be non-null. The new reply goes first and
                // childNum goes up by one.
                List<MNewsCommentResponse> childList = parentResponse.getList();
                int replyCount = parentResponse.getChildNum();
                replyCount++;
                childList.add(0, commentBean);
                parentResponse.setList(childList);
                parentResponse.setChildNum(replyCount);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse commentBean) {
        ToastUtils2.show(msg);
        // When shielded, the new comment is neither listed nor counted.
        if (isShield == 1) {
            return;
        }
        // A response with an empty id is not added to the list.
        if (!TextUtils.isEmpty(commentBean.getId())) {
            // An empty list means the empty layout is showing, so it is hidden before the first
            // row goes in.
            if (commentAdapter.getDataList().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
            totalCount++;
            commentAdapter.addItem(0, commentBean);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void delPraiseSuccess(int result, int position, String id) {
        // Matches by id, not by the position argument. Each data index i is passed through
        // recyclerAdapter.getAdapterPosition before a partial update with payload 2.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse bean = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                bean.setPraiseNum(result);
                bean.setIsPraise(0);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void dismiss() {
        // dismiss and onCancel both clear the expansion state and report totalCount, including
        // comments and replies added locally.
        super.dismiss();
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
        if (countListener != null) {
            countListener.onCountChanged(totalCount);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
        if (countListener != null) {
            countListener.onCountChanged(totalCount);
        }
    }

    /**
     * Finds or creates the tracking entry for this parent, with page 1 for a new one, and requests
     * that page. pageNo moves up only in handleMChildComments, so a second tap before the response
     * asks for the same page again.
     */
    @Override
    public void onExpandClick(int position, String parentID) {
        isReply = true;
        ChildCommentClickBean clickBean = null;
        /**
         * 判断这条评论是不是包含在记录的查看回复集合内，如果不包含，设置新数据
         * 如果包含，更新数据
         */
        if (childClickBeans.size() > 0) {
            boolean isContain = false;
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, parentID)) {
                    isContain = true;
                    clickBean = childClickBeans.get(i);
                    break;
                }
            }

            if (!isContain) {
                clickBean = new ChildCommentClickBean(parentID, 1, position);
                childClickBeans.add(clickBean);
            }
        } else {
            clickBean = new ChildCommentClickBean(parentID, 1, position);
            childClickBeans.add(clickBean);
        }
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(clickBean.pageSize);
        params.setPageNum(clickBean.pageNo);
        // The dialog's creation time goes with every child page request.
        params.setCurrentTimeMillis(startTime);
        params.setId(parentID);
        presenter.queryChildComments(params);
    }

    @Override
    public void onContentClick(int position, MNewsCommentResponse commentBean) {
        isReply = true;
        // For a reply to a top-level comment, its id serves as both the reply target and the
        // first-comment id.
        showReplyDialog(commentBean.getUserName(), commentBean.getId(), commentBean.getId());
    }

    /**
     * Text sent from CommentDialog goes to publishComment with these ids. isReply is read at send
     * time, not here.
     */
    public final void showReplyDialog(String userName, String replyId, String parentCommentId) {
        CommentDialog commentDialog = new CommentDialog(getContext(), userName);
        commentDialog.setOnSendListener((v, content) -> {
            replyToComment(replyId, parentCommentId, v, content);
        });
        commentDialog.show();
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentId) {
        // A null reply list leaves every parent and page counter as it was.
        if (response.getList() == null) {
            return;
        }
        for (int i = 0; i < childClickBeans.size(); i++) {
            ChildCommentClickBean clickBean = childClickBeans.get(i);
            if (TextUtils.equals(clickBean.parentId, parentId)) {
                // Finds the parent's current position by its id.
                int parentIndex = -1;
                // The parent is found by id, so rows shifted by comments added at the top still
                // resolve correctly.
                for (int j = 0; j < commentAdapter.getDataList().size(); j++) {
                    if (TextUtils.equals(((MNewsCommentResponse) commentAdapter.getDataList().get(j)).getId(), parentId)) {
                        parentIndex = j;
                        break;
                    }
                }
                // If the parent is no longer listed, the reply is skipped and its pageNo does not
                // move.
                if (parentIndex < 0) {
                    continue;
                }
                MNewsCommentResponse commentBean = (MNewsCommentResponse) commentAdapter.getDataList().get(parentIndex);
                List<MNewsCommentResponse> list = commentBean.getList();
                if (clickBean.pageNo == 1) {//第一页先移除前两条
                    // For page 1, the response must hold at least two items, or the second
                    // remove(0) throws IndexOutOfBoundsException.
                    response.getList().remove(0);
                    response.getList().remove(0);
                }
                // New replies go in before the child list's last entry, which stays at the end, so
                // the list must not be empty. For example, with 3 entries, childNum 10 and a
                // page-1 response of 5, two are dropped, three are inserted at index 2, and the
                // size becomes 6.
                list.addAll(list.size() - 1, response.getList());
                // Once the entries before the last one reach childNum, the last entry is removed.
                // For example, with childNum 5 and a list of size 6, 5 >= 5, so it goes.
                if (list.size() - 1 >= commentBean.getChildNum()) {//子回复已全部加载时移除最后一项
                    list.remove(list.size() - 1);
                }
                commentBean.setList(list);
                commentAdapter.notifyItemChanged(parentIndex);
                clickBean.pageNo++;
            }
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse commentListBeanX) {
        // Ends the load-more footer state whether or not items came back.
        recyclerView.refreshComplete(10);
        // Checked before pageNum moves up. With 3 pages, page 1 gives 3 > 1 and stays enabled;
        // after page 3, pageNum is 3 and 3 > 3 turns it off.
        recyclerView.setLoadMoreEnabled(commentListBeanX.getPages() > pageNum);
        // The server total replaces any local increments.
        totalCount = commentListBeanX.getTotal();
        if (commentListBeanX.getList() != null && commentListBeanX.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The reset flag is true only for the first page.
            commentAdapter.resetAndAddAll(pageNum == 1, commentListBeanX.getList());
            pageNum++;
        } else {
            // An empty later page keeps the rows already listed. The empty message shows only when
            // nothing is listed.
            if (commentAdapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public void handleRequestError(String msg, int requestCode) {
        ToastUtils2.show(msg);
        recyclerView.refreshComplete(10);
        // The network-error view replaces the list only when nothing is listed, so a failed
        // load-more keeps its rows.
        if (commentAdapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == (id)) {
            dismiss();
        } else if (R.id.tv_comment == (id)) {
            // Empty ids pass through to publishComment, but its first-level branch does not send
            // them.
            isReply = false;
            showReplyDialog("", "", "");
        }
    }

    public void show(FragmentManager manager) {
        show(manager, CommentListDialog.class.getSimpleName());
    }

    public final void initView() {
        // Resets paging so the first query asks for page 1.
        pageNum = 1;
        itemDivider = ListDividers.createStyledDivider(requireContext());
        recyclerView = rootView.findViewById(R.id.rlv_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        closeIcon = rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.tv_comment).setOnClickListener(this);
        recyclerView.setOnTouchListener((View v, MotionEvent event) -> onRecyclerTouch(v, event));
        recyclerView.addItemDecoration(itemDivider);
        commentAdapter = new CommentAdapter2(getContext());
        commentAdapter.setCommentMode(24);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        // Only load-more paging is active; pull-to-refresh is off.
        recyclerView.setPullRefreshEnabled(false);
        closeIcon.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);
        commentAdapter.setPraiseEnabled(isComment);
        presenter = new CommentPresenter(getActivity());
        presenter.setCommentCallback(this);
        presenter.setActionCallback(this);
        presenter.setReplyCallback(this);
        // When shielded, the empty message shows and no query is sent.
        if (isShield == 1) {
            emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadComments();
        }
    }

    public void reloadComments() {
        loadComments();
    }

    public void loadComments() {
        MQueryCommentsParams params = new MQueryCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageNum);
        params.setId(contentId);
        presenter.queryComments(params);
    }

    /**
     * The steps run in order: with no user id, login opens; with a user id but no phone, the
     * bind-phone route opens; empty content gets a toast. Otherwise the comment is sent. Page
     * tracking and statistics are recorded when the comment is sent, before any result arrives.
     */
    public void publishComment(String replyId, String content, String parentCommentId) {
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    if (isReply) {
                        MAddChildCommentParams params = new MAddChildCommentParams();
                        params.setContent(content);
                        params.setContentId(contentId);
                        params.setReplyId(replyId);
                        params.setFirstCommentId(parentCommentId);
                        presenter.addChildComment(params);
                    } else {
                        MAddFirstCommentParams params = new MAddFirstCommentParams();
                        params.setContent(content);
                        params.setContentId(contentId);
                        presenter.addFirstComment(params);
                    }
                    if (pageInfo != null) {
                        PageInfoUtils.trackPageView(pageInfo);
                    }
                    StatisticsManager.getInstance().recordComment();
                }
            } else {
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.openLogin(getContext());
        }
    }

    @Override
    public void praiseSuccess(int result, int position, String id) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse bean = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                bean.setPraiseNum(result);
                bean.setIsPraise(1);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * Runs on the main thread for any MNewsCommentResponse event. The event's content is ignored;
     * only this dialog is set again as the adapter's pop-holder action listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse commentBean) {
        if (commentAdapter.getMPopHolder() != null) {
            commentAdapter.getMPopHolder().setItemActionListener(this);
        }
    }

    /**
     * Replaces the list with the given data. If the total exceeds the listed rows, the next page
     * becomes 2; otherwise load-more is turned off. For example, a total of 25 with 10 rows sets
     * pageNum to 2.
     */
    public void appendComments(MNewsCommentListResponse commentListBeanX) {
        commentAdapter.resetAndAddAll(true, commentListBeanX.getList());
        if (commentListBeanX.getTotal() > commentAdapter.getDataList().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    public final void readArguments() {
        // Without arguments the defaults stay: contentId is null, and isComment and isShield are
        // 0, which hides the comment bar.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        contentId = bundle.getString(KEY_ID);
        isComment = bundle.getInt(KEY_IS_COMMENT);
        isShield = bundle.getInt(KEY_IS_SHIELD);
        pageInfo = bundle.getParcelable(KEY_PAGE_INFO);
    }

    public interface CommentCountListener {
        void onCountChanged(int count);
    }

}
