/*
 * Shows a paged list of comments the user has received, in one of three kinds chosen by the
 * "selectType" intent extra. initData reads that kind, sets up the title bar and list, shows a
 * loading state and sends the first request. refreshComments sends each request to the presenter
 * call for the current kind, using the shared pageNum and pageSize. The presenter answers through
 * the handle methods, which end the list's refresh or load-more state, merge the items and switch
 * the empty view. Pull-to-refresh resets pageNum to 1, load-more increments it, and handleError
 * steps it back after a failed later page.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.strait.PostCommentData;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.presenter.user.ReceivedCommentPersenter;
import com.dravator.basic.dao.wrapper.user.ReceivedCommentWrapper;
import com.dravator.basic.me.R2;

import app.news.adapter.BaseNewsAdapter;

import click.guard.ToastUtils2;

import app.me.adapter.MineCommentReceivedAdapter;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

/**
 * Opened through ARouter by this path; the caller can pass "selectType" as an int extra.
 */
@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter> implements ReceivedCommentWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    /**
     * LRecyclerView takes this wrapper rather than commentAdapter itself; it is rebuilt on every
     * initRecyclerView call.
     */
    public LRecyclerViewAdapter wrapperAdapter;
    public MineCommentReceivedAdapter commentAdapter;
    public DividerDecoration loadingHelper;

    // 0: news comments, 1: media comments, otherwise: strait circle post comments
    public int selectType;

    /**
     * Must run after selectType is read, because the adapter's type and the click handling both
     * depend on it. An existing commentAdapter is reused, so a second call keeps its items but
     * gets a new wrapper and new listeners.
     */
    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),getString(R.string.list_footer_end),getString(R.string.list_footer_network_error));
        // Lets the list show emptyView when it has no rows.
        recyclerView.setEmptyView(emptyView);

        if (commentAdapter == null) {
            commentAdapter = new MineCommentReceivedAdapter<>(context);
        }
        wrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        // Gives the adapter the same kind that refreshComments will request, so the rows it draws
        // match the data the handlers add.
        commentAdapter.setType(selectType);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Starting again at page 1 makes the handlers pass true as resetAndAddAll's first
                // argument, so a refresh is not appended to the old list.
                pageNum = 1;
               refreshComments();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, so after page 2 has loaded this asks for
                // page 3. The handlers then pass false to resetAndAddAll, because pageNum is no
                // longer 1.
                pageNum++;
                refreshComments();
            }
        });

        // The cast depends on selectType, so items must be CommentBean for kind 0 and
        // MediaCommentListResponse for kind 1. For any other kind, only PostCommentData items open
        // a screen; other objects are ignored.
        commentAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object object, View view) {
                if(selectType==0){
                    CommentBean bean = (CommentBean) object;
                    // Builds a minimal NewsItemBean from the comment's content id and type, layout
                    // pattern and original title, which is enough for AppNavigator to open the
                    // article.
                    NewsItemBean newsItemBean = new NewsItemBean(bean.getContentId(),bean.getContentType());
                    newsItemBean.setListpattern(bean.getmListpattern());
                    newsItemBean.setTitle(bean.getOriginalTitle());
                    AppNavigator.openNewsItem(context,newsItemBean);
                }else if(selectType==1){
                    MediaCommentListResponse  bean = (MediaCommentListResponse) object;
                    AppNavigator.openNewsById(context,bean.getContentId(),bean.getContentType(),bean.getmListpattern(),bean.getContentTitle());
                }else if (object instanceof PostCommentData) {
                    Bundle bundle = new Bundle();
                    // The post detail route reads the post id under "KEY_POST_ID".
                    bundle.putString("KEY_POST_ID",  ((PostCommentData) object).getContentId());
                    AppNavigator.navigateTo("/topics/ScPostDetailActivity",bundle);
                }
            }
        });



    }

    /**
     * Shows the title text and back arrow, which the layout presumably keeps hidden by default.
     */
    public final void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.dravator.basic.me.R.string.my_receiver_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(com.dravator.basic.me.R.drawable.ic_left_back_black);
    }

    /**
     * Reads pageNum as it is at the time of the call, so callers set it first. The empty-view
     * retry calls this without changing it, which repeats the current page.
     */
    public final void refreshComments() {
        if (selectType==0){
            requestReceivedComments();
        }else if (selectType==1){
            requestMediaReceivedComments();
        }else {
            requestStraitCircleReceivedComments();
        }

    }

    /**
     * The three request methods build identical params from pageNum and pageSize and differ only
     * in the presenter call they make.
     */
    public final void requestMediaReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestMediaReceivedCommentList(params);
    }

    public final void requestReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestReceivedCommentList(params);
    }

    public final void requestStraitCircleReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestStraitCircleReceivedCommentList(params);
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.me.R.layout.activity_received_comment;
    }

    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        this.presenter = (ReceivedCommentPersenter) presenter;
    }

    @Override
    public void handleError(boolean showError, String className, int code, String msg) {
        ToastUtils2.showToast(msg);
        // A failed load-more goes back to the last page that loaded, so the next attempt asks again.
        if (pageNum > 1) {
            pageNum--;
        }
        // Ends the running refresh or load-more state so that the list accepts the next pull.
        recyclerView.refreshComplete(pageSize);
        // Unlike the success handlers, this switches the empty view's visibility rather than its
        // error type. It stays visible only when nothing has loaded at all.
        if (commentAdapter.getDataList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse result) {
        // Hides the loading layout first; it is switched to type 15 below only if the adapter is
        // still empty after the merge.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (result != null && result.getList() != null && result.getList()!=null&& result.getList().size() > 0) {
            // A null or empty result leaves the current items untouched, so an empty later page
            // does not clear the list.
            commentAdapter.resetAndAddAll(pageNum == 1, result.getList());
        }
        if (commentAdapter.getItemCount() == 0) {
            emptyView.setErrorType(15);
        }
    }

    @Override
    public void handleReceivedCommentList(CommentListResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (result != null && result.getList() != null && result.getList()!=null&& result.getList().size() > 0) {
            commentAdapter.resetAndAddAll(pageNum == 1, result.getList());
        }
        if (commentAdapter.getItemCount() == 0) {
            emptyView.setErrorType(15);
        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Only this handler passes result.getPages() to refreshComplete, so the list also gets the
        // total page count for this kind.
        recyclerView.refreshComplete(pageSize, result.getPages());
        // A non-200 status merges nothing and leaves the empty view hidden, even if the list is
        // empty.
        if (result.status == 200) {
            if (result.getList().size() > 0) {
                commentAdapter.resetAndAddAll(pageNum == 1, result.getList());
            }
            if (commentAdapter.getItemCount() == 0) {
                emptyView.setErrorType(15);
            }
        }
    }

    @Override
    public void initData() {
        // ARouter injection runs before the intent extra is read.
        ARouter.getInstance().inject(this);
        // A missing extra defaults to 0, the news-comment kind.
        selectType = getIntent().getIntExtra("selectType",0);
        initTitleBar();
        // This loading state stays until the first handler hides it or handleError switches the
        // view's visibility.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initRecyclerView();
        refreshComments();
        // Tapping the empty layout retries the request for the current kind and page.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshComments();
            }
        });
    }

    @OnClick(R2.id.left_btn)
    public void onViewClick(View view) {

        int id = view.getId();
        // The back button closes the screen the same way the system back key does.
        if (id == com.dravator.basic.me.R.id.left_btn) {//返回

            onBackPressed();

        }
    }
}
