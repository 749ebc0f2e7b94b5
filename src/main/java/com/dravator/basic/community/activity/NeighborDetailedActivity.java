/*
 * Shows one community post as a header row followed by its comments, and handles liking comments,
 * sharing the post and opening a comment dialog. initData reads the "detailed_key" extra and asks
 * the presenter for the post and a read-count update. The presenter answers through
 * setNeighborDetailedInfo, which stores the post in bean and asks for the first page of comments;
 * setNeighborDetailedCommentData then fills the adapter. Pull-to-refresh fetches the post again,
 * load-more asks for the next comment page, and an EventBus event of type 1 reloads the comments.
 * The click and event handlers return early while bean is still null, before the post has loaded.
 */
package com.dravator.basic.community.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;
import com.dravator.basic.community.R2;
import com.dravator.basic.community.dilalog.BottomDialog;
import com.dravator.basic.community.utils.OffsetLinearLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.presenter.community.NeighborDetailedPersenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import click.guard.ClickGuard;
import click.guard.ToastUtils2;

import java.util.List;

import community.adapter.NeighborDetailedAdapter;

import org.greenrobot.eventbus.ThreadMode;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ARouter finds this screen by this path string, so callers must build exactly the same path.
 */
@Route(path = "/community/activity/NeighborDetailedActivity")
public class NeighborDetailedActivity extends BaseActivity<NeighborDetailedPersenter> implements NeighborDetailedWrapper.View {

    @BindView(R2.id.iv_back)
    public ImageView iv_back;
    @BindView(R2.id.title_share)
    public ImageView title_share;

    @BindView(R2.id.recyclerView)
    public LRecyclerView recyclerView;
    @BindView(R2.id.title_content_title)
    public TextView title_content_title;

    @BindView(R2.id.empty_view)
    public EmptyLayout empty_view;


    /**
     * Wraps listAdapter for the LRecyclerView; it is created only when detailedKey is non-empty.
     */
    public LRecyclerViewAdapter headerAdapter;
    public NeighborDetailedAdapter listAdapter;

    /**
     * Post id from the "detailed_key" intent extra; it keys the post, read-count and comment
     * requests.
     */
    public String detailedKey;

    /**
     * The loaded post, assigned in setNeighborDetailedInfo; null until the first successful load.
     */
    public CommunityListBean bean = null;

    @Override
    public int getContentView() {
        return R.layout.activity_neighbor_detailed;
    }

    @Override
    public void initData() {
        detailedKey = getIntent().getStringExtra("detailed_key");
        listAdapter = new NeighborDetailedAdapter(context);
        recyclerView.setLayoutManager(new OffsetLinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(true);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Index 0 is always the header row that carries the post in totalBean, so a like changes
        // two counts: the clicked row's and the post's total. isPraise 0 means not yet liked.
        // Example: a row with praiseCount 3 and isPraise 0 becomes 4 with isPraise 1, and the post
        // total rises by one. Both counts change on screen before the presenter request is sent.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.comment_praise) {

                NeighborDetailedBean topComment = (NeighborDetailedBean) listAdapter.getData().get(0);
                NeighborDetailedBean clickComment = (NeighborDetailedBean) listAdapter.getData().get(position);
                if (clickComment.getIsPraise() == 0) {

                    CommunityListBean totalBean = topComment.getTotalBean();
                    if (totalBean != null)
                        totalBean.setPraiseCount(totalBean.getPraiseCount() + 1);

                    ((NeighborDetailedBean) listAdapter.getData().get(0)).setTotalBean(totalBean);


                    ((NeighborDetailedBean) listAdapter.getData().get(position)).setPraiseCount(clickComment.getPraiseCount() + 1);
                    ((NeighborDetailedBean) listAdapter.getData().get(position)).setIsPraise(1);
                    presenter.setAddCommentPraise(clickComment.getId());
                } else {

                    CommunityListBean totalBean = topComment.getTotalBean();
                    if (totalBean != null)
                        totalBean.setPraiseCount(totalBean.getPraiseCount() - 1);

                    ((NeighborDetailedBean) listAdapter.getData().get(0)).setTotalBean(totalBean);

                    ((NeighborDetailedBean) listAdapter.getData().get(position)).setPraiseCount(clickComment.getPraiseCount() - 1);
                    ((NeighborDetailedBean) listAdapter.getData().get(position)).setIsPraise(0);
                    presenter.setDelCommentPraise(clickComment.getId());
                }

                // Redraws every row, because both the clicked row and the header at index 0 have
                // changed.
                listAdapter.notifyDataSetChanged();

            }
        });


        // With an empty key no request is sent and the list gets no adapter.
        if (!TextUtils.isEmpty(detailedKey)) {
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.setNeighborDetailedInfo(detailedKey);
            presenter.setAddReadCount(detailedKey);
            headerAdapter = new LRecyclerViewAdapter(listAdapter);
            recyclerView.setAdapter(headerAdapter);

        }


        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more flag so load-more works again. This only refetches the post;
                // its callback then reloads the comments from the first page.
                recyclerView.setNoMore(false);
                if (!TextUtils.isEmpty(detailedKey)) {
                    presenter.setNeighborDetailedInfo(detailedKey);
                }
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes false, so setNeighborDetailedCommentData adds the rows to the list
                // without clearing it.
                presenter.setNeighborDetailedComment(false, detailedKey);
            }
        });
    }

    /**
     * Keeps a running total of the scroll (minus dy for each step) and shows the title text once
     * that distance, less 30, passes the value of getSelectedPosition(). Nothing changes while
     * that value is 0 or below. It is called after each successful post load.
     */
    public final void addScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollDistance = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance -= dy;

                if (listAdapter.getSelectedPosition() > 0) {
                    // Example: if getSelectedPosition() returns 200, scrolling 250 pixels gives
                    // 250 − 30 = 220 > 200, so the title is shown; at 220 pixels, 190 is not above
                    // 200, so it is hidden.
                    if ((Math.abs(scrollDistance) - 30) > listAdapter.getSelectedPosition()) {
                        if (title_content_title.getVisibility() != View.VISIBLE) {
                            title_content_title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (title_content_title.getVisibility() != View.GONE) {
                            title_content_title.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts an event of type 6 with no payload on the default bus. Subscribers decide what to
        // do with it; this screen's own handler reacts only to type 1.
        EventBus.getDefault().post(new BaseInfoEvent(
                6,
                null));
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Type 1 reloads the comments from the first page, using the post id from bean rather than
     * detailedKey. It is ignored until the post has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent baseInfoEvent) {
        if (baseInfoEvent == null) {
            return;
        }
        final int type = baseInfoEvent.getType();
        if (type == 1) {
            if (bean == null) {
                return;
            }
            presenter.setNeighborDetailedComment(true, bean.getId());
        }
    }

    @OnClick({R2.id.iv_back, R2.id.title_share, R2.id.tv_bottom_comment})
    public void onViewClicked(View v) {
        // Drops a tap that comes too soon after the last one, before any branch runs.
        if (ClickGuard.isFastClick()) return;
        final int vId = v.getId();
        if (vId == R.id.tv_bottom_comment) {

            if (bean == null)
                return;

            // Commenting needs both a loaded post and a logged-in user; otherwise the tap does
            // nothing.
            if (AppNavigator.isNotLoggedIn()) {
                return;
            }
            BottomDialog.newInstance(bean.getId(), "", "").show(getSupportFragmentManager(), "dialog");

        } else if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.title_share) {

            if (bean == null)
                return;


            // 分享
            ShareInfo mShareInfo = new ShareInfo();
            String id = bean.getId();

            mShareInfo.setId(id);
            mShareInfo.setShareSummary(bean.getContent());
            mShareInfo.setShareTitle(bean.getTitle());
            mShareInfo.setShareUrl(bean.getUrl());
            mShareInfo.setType(41);
            mShareInfo.setPubTime(bean.getPublishTime());

            ShareUtils.getInstance().showShareDialogWithSize(this, mShareInfo, false);

        }
    }

    @Override
    public void handleError(boolean isPull, String errorMsg, int CODE, String code) {
        // Stops the refresh or load-more indicator even when the request failed.
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.showShort(code);
    }

    @Override
    public void setNeighborDetailedCommentData(boolean isPull, List<NeighborDetailedBean> data) {
        recyclerView.refreshComplete(pageSize);
        if (data != null) {
            if (data.size() > 0) {

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setStyle(1);
                }

            }
        }

        // A pull rebuilds the list with the header at index 0, which the praise handler relies on.
        // The comment count is set to the total the presenter reports for the post.
        if (isPull) {
            // 添加置顶评论
            listAdapter.clear();
            NeighborDetailedBean topList = new NeighborDetailedBean();

            // The presenter's total is cast to int and stored on the post, so the header shows it.
            bean.setCommentCount((int) presenter.getTotalSize());
            topList.setTotalBean(bean);
            topList.setStyle(0);

            listAdapter.addItem(topList);
        }


        listAdapter.addAll(data);

        // Checked only for load-more pages. The header is subtracted from the item count. Example:
        // with a total of 25 and 25 comments loaded, 26 − 1 = 25 >= 25, so load-more stops.
        if (!isPull && listAdapter.getItemCount() - 1 >= presenter.getTotalSize()) {
            recyclerView.setNoMore(true);
        }

        // A size of one means only the header is present. A style-2 row is appended straight into
        // the data list, which is why the adapter must be notified by hand.
        if (listAdapter.getData().size() == 1) {
            NeighborDetailedBean topList = new NeighborDetailedBean();
            topList.setStyle(2);
            listAdapter.getData().add(topList);

            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNeighborDetailedFailure(String errorMsg) {
        // Hides sharing, because the share button needs a loaded post.
        title_share.setVisibility(View.GONE);
        empty_view.setErrorType(9);
        ToastUtils2.showShort(errorMsg);
    }

    @Override
    public void setNeighborDetailedInfo(CommunityDetailResponse communityListResponse) {
        // Comments are requested only after the post is stored, so bean is already set when the
        // first page of comments arrives and is attached to the header.
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);

        bean = communityListResponse.getObj();

        title_content_title.setText(bean.getTitle());

        presenter.setNeighborDetailedComment(true, detailedKey);

        addScrollListener();
    }

    @Override
    public void setPresenter(NeighborDetailedWrapper.Presenter presenter) {
        // Any presenter that is not a NeighborDetailedPersenter fails here with a
        // ClassCastException.
        this.presenter = (NeighborDetailedPersenter) presenter;
    }
}
