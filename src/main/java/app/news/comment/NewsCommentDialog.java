/*
 * Shows a content item's comments in a bottom sheet that fills 60% of the screen height, and lets
 * the user post comments, reply to them, praise them and expand nested replies. On creation it
 * reads the arguments, builds the list and asks CommentPresenter for the first page of top-level
 * comments. Results come back through the presenter callbacks implemented here, which update the
 * adapter's data list in place. Shared state is the page counter for top-level comments, one
 * paging entry per expanded parent in childClickList, and a count of added comments that is
 * reported to a listener on dismiss.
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
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import click.guard.AppContext;
import click.guard.ThemeManager;
import click.guard.ToastUtils2;

import auth.UserSession;

import statistics.StatisticsManager;

import comment.CommentPresenter;

import app.news.adapter.CommentAdapter2;

import event.CommentPraiseEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NewsCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener, CommentPresenter.CommentPraiseCallback, CommentPresenter.CommentView2, NewsCommentPopHolder.CommentActionListener, CommentPresenter.CommentReplyCallback {

    /**
     * Packs the content id, the comment and shield flags and the page info into the arguments that
     * readArguments reads back in onCreateDialog.
     */
    public static NewsCommentDialog newInstance(String id, int isComment, int isShield, PageInfoBean pageInfoBean) {
        NewsCommentDialog fragment = new NewsCommentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putInt(ARG_IS_COMMENT, isComment);
        args.putInt(ARG_IS_SHIELD, isShield);
        args.putParcelable(ARG_PAGE_INFO, pageInfoBean);
        fragment.setArguments(args);
        return fragment;
    }


    public final int pageSize = 10;
    public View contentView;
    public BottomSheetBehavior behavior;
    public ImageView closeView;
    public RelativeLayout commentLayout;
    /*---------评论相关------------*/
    public EmptyLayout emptyLayout;
    public LRecyclerView recyclerView;
    public CommentAdapter2 commentAdapter;
    public com.github.jdsjlzx.ItemDecoration.DividerDecoration dividerDecoration;
    public PageInfoBean pageInfo;
    //表示获取不同的一级评论数据
    public int pageNum = 1;
    /**
     * When 1, no list request is made and newly posted comments are not inserted locally.
     */
    public int shield;
    public com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter adapter;
    public CommentPresenter presenter;
    /**
     * 0 hides the comment input bar; the same value is handed to the adapter to enable or disable
     * praising.
     */
    public int isComment;
    public String contentId;
    public long requestTime;// 获取当前时间传给服务器作为时间戳使用

    /**
     * One entry per parent whose replies have been expanded, holding the next reply page to fetch;
     * emptied on dismiss so a reopened sheet starts again from page 1.
     */
    public List<ChildCommentClickBean> childClickList = new ArrayList<>();
    public static String ARG_ID = "ID";
    public static String ARG_IS_SHIELD = "isShield";
    public static String ARG_PAGE_INFO = "PageInfoBean";
    public static String ARG_IS_COMMENT = "isComment";

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTime = System.currentTimeMillis();
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        // Clears the background of the sheet's container so only the inflated layout's own
        // background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Must run before initViews, which reads isComment and shield to decide what to show and
        // whether to load.
        readArguments();
        initViews();
        // Subscribes to praise events and CommentBean posts; the matching unregister is in
        // onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The sheet behavior belongs to the container that setContentView wrapped the layout in,
        // so it is taken from the parent and only after that call.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Fixed at 60% of the display height, for example 2400 px gives a 1440 px sheet.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * With no arguments every field keeps its default: null id, shield 0 and isComment 0, which
     * hides the input bar.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle arguments = getArguments();
        contentId = arguments.getString(ARG_ID);
        shield = arguments.getInt(ARG_IS_SHIELD);
        isComment = arguments.getInt(ARG_IS_COMMENT);
        pageInfo = arguments.getParcelable(ARG_PAGE_INFO);
    }

    public CommentCountListener countListener;

    public void setCountListener(CommentCountListener countListener) {
        this.countListener = countListener;
    }

    public int commentCount = 0;

    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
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

    public final void initViews() {
        pageNum = 1;
        // Night mode uses a dark divider colour, otherwise the theme's small background colour.
        final int dividerColor =
                ThemeManager.getInstance().isNightMode() ? AppContext.get().getResources().getColor(R.color.color_313136) :
                        requireContext().getResources().getColor(R.color.theme_small_bg_color);
        dividerDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(AppContext.get())
                .setHeight(R.dimen.lrecyclerview_divider_height).setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(dividerColor).build();
        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeView = contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = contentView.findViewById(R.id.empty_view);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        // Lets the sheet and the list share vertical drags; see onRecyclerTouch.
        recyclerView.setOnTouchListener(this::onRecyclerTouch);

        recyclerView.addItemDecoration(dividerDecoration);
        commentAdapter = new CommentAdapter2<CommentBean>(getContext());
        commentAdapter.setCommentMode(14);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        // Only loading more at the bottom is used; there is no pull-to-refresh at the top.
        recyclerView.setPullRefreshEnabled(false);
        closeView.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);

        presenter = new CommentPresenter(getActivity());
        commentAdapter.setPraiseEnabled(isComment);
        presenter.setPraiseCallback(this);
        presenter.setCommentView(this);
        presenter.setReplyCallback(this);

        // A shielded item shows the no-comment view right away and never requests the list.
        if (shield == 1) {
            emptyLayout.showEmpty(10, getString(R.string.error_no_comment));
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestCommentList("");
    }

    /**
     * While the list is at its top it cannot scroll up, so the parent sheet is allowed to
     * intercept and take the drag; otherwise the list keeps the gesture. Returning false leaves
     * the event for the list to handle as usual.
     */
    private boolean onRecyclerTouch(View v, MotionEvent e) {
        if (!recyclerView.canScrollVertically(-1)) {
            recyclerView.requestDisallowInterceptTouchEvent(false);
        } else {
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Requests the page named by pageNum, which showCommentList has already moved past the last
     * loaded page; after page 1 loads it is 2, so reaching the end fetches page 2.
     */
    private void onLoadMore() {
        loadFirstPage();


    }

    public void loadFirstPage() {
        requestCommentList("");
    }

    /**
     * 查询根评论信息
     */
    public void requestCommentList(String commentId) {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(10);
        params.setPageNum(pageNum);
        presenter.requestFirstComments(params);
    }

    @Override
    public void praiseSuccess(int pariseNum, int requestId, String id) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                bean.setPraiseNum(pariseNum);
                bean.setIsPraise(1);
                int adjPositon = adapter.getAdapterPosition(false, i);//去掉刷新中headerlayout的position
                adapter.notifyItemChanged(adjPositon, 1);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int pariseNum, int requestId, String id) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean bean = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                bean.setPraiseNum(pariseNum);
                bean.setIsPraise(0);
                int adjPositon = adapter.getAdapterPosition(false, i);//去掉刷新中headerlayout的position
                adapter.notifyItemChanged(adjPositon, 1);
            }
        }
    }

    private void onReplyInput(String id, String parentId, View v, String content) {
        submitComment(id, content, parentId);

    }

    /**
     * The user name is passed to the input dialog; id becomes the reply id and parentId the
     * first-comment id once the user sends text through submitComment.
     */
    public final void showReplyDialog(String userName, String id, String parentId) {
        CommentDialog dialog = new CommentDialog(getContext(), userName);
        dialog.setOnSendListener((view1, content) -> onReplyInput(id, parentId, view1, content));
        dialog.show();
    }

    @Override
    public void onChildReplyClick(int position, int childPosition, CommentBean itemValue) {
        CommentBean parentComment = (CommentBean) commentAdapter.getDataList().get(position);
        showReplyDialog(itemValue.getUsername(), itemValue.getId(), parentComment.getId());
    }

    @Override
    public void onReplyClick(int position, CommentBean itemValue) {
        showReplyDialog(itemValue.getUsername(), itemValue.getId(), itemValue.getId());
    }

    @Override
    public void onPraiseClick(int position, CommentBean itemValue) {
        NormalCommentPraiseParams normalCommentPraiseParams = new NormalCommentPraiseParams();
        normalCommentPraiseParams.setCommentId(itemValue.getId());
        presenter.praiseComment(itemValue.getIsPraise() == 0, normalCommentPraiseParams);
    }

    @Override
    public void onViewMoreReplies(int position, String parentCommentId) {  //全部评论按钮点击事件
        ChildCommentClickBean bean = null;
        if (childClickList.size() > 0) {
            boolean isExist = false;
            for (int i = 0; i < childClickList.size(); i++) {
                if (TextUtils.equals(childClickList.get(i).parentId, parentCommentId)) {
                    isExist = true;
                    bean = childClickList.get(i);
                    break;
                }
            }
            if (!isExist) {
                bean = new ChildCommentClickBean(parentCommentId, 1, position);
                childClickList.add(bean);
            }
        } else {
            bean = new ChildCommentClickBean(parentCommentId, 1, position);
            childClickList.add(bean);
        }
        GetChildCommentListParams getChildCommentListParams = new GetChildCommentListParams();
        getChildCommentListParams.setId(contentId);
        getChildCommentListParams.setReplyId(parentCommentId);
        getChildCommentListParams.setCurrentTimeMillis(requestTime);
        getChildCommentListParams.setPageSize(bean.pageSize);
        getChildCommentListParams.setPageNum(bean.pageNo);
        presenter.requestChildComments(getChildCommentListParams);
    }

    @Override
    public void addCommentFailure(int requestId, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleErrorMsg(int requestId, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleNormalChildComments(CommentListResult data) {
        CommentBean bean = (CommentBean) data.getList().get(0);
        for (int i = 0; i < childClickList.size(); i++) {
            ChildCommentClickBean clickBean = childClickList.get(i);
            if (TextUtils.equals(clickBean.parentId, bean.getFirstCommentId())) {
                // Finds the parent's current position by its id.
                int parentIndex = -1;
                for (int j = 0; j < commentAdapter.getDataList().size(); j++) {
                    if (TextUtils.equals(((CommentBean) commentAdapter.getDataList().get(j)).getId(), clickBean.parentId)) {
                        parentIndex = j;
                        break;
                    }
                }
                if (parentIndex < 0) {
                    continue;
                }
                CommentBean parentComment = (CommentBean) commentAdapter.getDataList().get(parentIndex);
                List<CommentBean> childs = parentComment.getList();
                // On the first page the first two replies are dropped, as the parent's list
                // already holds them.
                if (clickBean.pageNo == 1) {
                    data.getList().remove(0);
                    /**点击更多回复后展示的页面，移除第一条和第二条数据*/
                    data.getList().remove(0);
                }
                // New replies go in before the last entry of the parent's list. Example: childNum
                // 5 and a list of 2 previews plus a last entry; page 1 returns 4, 2 remain after
                // dropping, and the list grows to 5 items.
                childs.addAll(childs.size() - 1, data.getList());
                // Once the items before the last entry reach childNum, the last entry is removed:
                // in the example a later page of 1 makes 6 items, 5 ≥ 5, and the list ends with 5
                // replies.
                if (childs.size() - 1 >= parentComment.getChildNum()) {
                    childs.remove(childs.size() - 1);
                }
                parentComment.setList(childs);
                commentAdapter.getDataList().set(parentIndex, parentComment);
                commentAdapter.notifyItemChanged(parentIndex);
                // Moves this parent's paging on so the next expand fetches the following page.
                clickBean.pageNo++;
            }
        }
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        if (result.getList() != null && !result.getList().isEmpty()) {
            showCommentList(result);
        } else {
            emptyLayout.showEmpty(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleRequestError(String errorMsg, int requestId) {
        ToastUtils2.show(errorMsg);

        recyclerView.refreshComplete(10);
        if (commentAdapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            showReplyDialog("", "", "");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!childClickList.isEmpty()) {
            childClickList.clear();
        }
        if (countListener != null) {
            countListener.onCommentCountChanged(commentCount);
        }
    }

    /**
     * 提交评论
     *
     * @param id 评论id
     */
    public void submitComment(String id, String commentTxt, String firstCommentId) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(getContext());
        } else if (UserSession.getInstance().hasPhoneAndId()) {
            if (TextUtils.isEmpty(commentTxt)) {
                ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
            } else {
                AddCommentParams params = new AddCommentParams();
                params.setTxt(commentTxt);
                params.setContentId(contentId);
                params.setReplyId(id);
                params.setFirstCommentId(firstCommentId);
                presenter.addComment(params);
                if (pageInfo != null) {
                    PageInfoUtils.trackComment(pageInfo);
                    StatisticsManager.getInstance().reportComment(contentId, pageInfo.getPageId(), pageInfo.getPageName(), pageInfo.getPageType(), pageInfo.getPageUrl());
                }
            }
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/bindPhone").navigation();
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean commentBean) {
        if (commentAdapter.getPopHolder() != null) {
            commentAdapter.getPopHolder().setItemActionListener(this);
        }
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, NewsCommentDialog.class.getSimpleName());
    }

    @Override
    public void addCommentSuccess(String commentTxt) {
        ToastUtils2.show(commentTxt);
    }

    @Override
    public void addCommentSuccess(String commentTxt, CommentBean commentBean, String replyId) {
        ToastUtils2.show(commentTxt);
        if (shield == 1) {
            return;
        }
        if (TextUtils.isEmpty(commentBean.getUsername())) {
            commentBean.setUsername(UserSession.getInstance().getUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(commentBean.getHeadImg())) {
            commentBean.setHeadImg(UserSession.getInstance().getUserInfo().getHeadimg());
        }
        commentCount++;

        if (TextUtils.isEmpty(commentBean.getFirstCommentId())) { // 一级评论
            if (commentBean.getState() == 1) {
                // Hides the empty view before the first item is added, so the new comment is not
                // hidden behind it.
                if (commentAdapter.getDataList().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                commentAdapter.getDataList().add(0, commentBean);
                commentAdapter.notifyItemInserted(0);
                recyclerView.scrollToPosition(0); // the sheet's list has its height: the new comment shows at its top
            }
        } else { // 二级评论
            // The reply's target name is the parent's when it answers the parent, or else the name
            // of the child whose id matches its reply id; with no match it stays as received.
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean bean = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(bean.getId(), commentBean.getFirstCommentId())) {
                    List<CommentBean> list = bean.getList();
                    if (TextUtils.equals(commentBean.getReplyId(), commentBean.getFirstCommentId())) {
                        commentBean.setReplyUsername(bean.getUsername());
                    }
                    for (int z = 0; z < list.size(); z++) {
                        CommentBean childBean = list.get(z);
                        // 根据replyId设置新评论的被回复人昵称
                        if (TextUtils.equals(commentBean.getReplyId(), commentBean.getFirstCommentId())) {
                            commentBean.setReplyUsername(bean.getUsername());
                        } else if (TextUtils.equals(commentBean.getReplyId(), childBean.getId())) {
                            commentBean.setReplyUsername(childBean.getUsername());
                        }
                    }
                    if (commentBean.getState() == 1) {
                        // Raising childNum keeps the trimming rule in handleNormalChildComments in
                        // line with the reply now counted in the parent.
                        int childNum = bean.getChildNum() + 1;
                        list.add(0, commentBean);
                        bean.setChildList(list);
                        bean.setChildNum(childNum);
                        commentAdapter.getDataList().set(i, bean);
                        commentAdapter.notifyItemChanged(i);
                    }
                }

            }
        }
    }

    /**
     * 展示评论列表
     */
    public final void showCommentList(CommentListResult result) {
        recyclerView.refreshComplete(10);
        recyclerView.setLoadMoreEnabled(result.getPages() > pageNum);
        if (result.getList() != null && result.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            commentAdapter.resetAndAddAll(pageNum == 1, result.getList());
            pageNum++; // 表示需要获取下一页。
        } else {
            if (commentAdapter.getDataList().size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.showEmpty(10, getString(R.string.error_no_comment));
            }
        }
    }

    public void appendCommentList(CommentListResult result) {
        commentAdapter.resetAndAddAll(true, result.getList());
        if (result.getTotal() > commentAdapter.getDataList().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * Receives the number of comments posted while the sheet was open, once, when it is dismissed.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }
}
