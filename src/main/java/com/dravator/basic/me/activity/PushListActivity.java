/*
 * Paged list of the user's push messages on a refreshable RecyclerView supplied by the base
 * activity. initData makes sure a presenter exists and asks for the current page. Refresh and
 * load-more run the base handler, then request pageNum again. The presenter answers through
 * showPushMessageList, which replaces the adapter's data on refresh and appends it otherwise.
 * Tapping an item opens PushDetailActivity for type "1", or opens the linked news content for any
 * other type.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.presenter.user.PushMessagePresenter;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyMsgBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.me.adapter.PushMessageAdapter;

import router.RouterHelper;

import java.util.List;

/**
 * Routed under "/me/MyMsgActivity"; callers reach this screen by that path, not by the class name.
 */
@Route(path = "/me/MyMsgActivity")
public class PushListActivity extends BaseRecyclerViewActivity<ActivityMyMsgBinding> implements PushMessageWrapper.View {

    /**
     * Set either through setPresenter or lazily in initData; onLoadMore and onRefresh assume it is
     * already non-null.
     */
    public PushMessagePresenter pushMessagePresenter;

    @Override
    public void handleError(boolean refresh, String type, int errorCode, String message) {
        // The empty view is shown on every error, even when rows from earlier pages are still
        // listed.
        ToastUtils.showShort(message);
        emptyLayout.showEmpty();
    }

    @Override
    public void hideLoading() {
        finishLoading();
    }

    @Override
    public void setPresenter(PushMessageWrapper.Presenter presenter) {
        this.pushMessagePresenter = (PushMessagePresenter) presenter;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PushMessageAdapter();
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(this)
                .colorResId(R.color.color_ef)
                .sizeResId(R.dimen.size_0_5)
                .showLastDivider()
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps a presenter that was already injected through setPresenter and creates one only
        // when none exists.
        if (pushMessagePresenter == null) {
            pushMessagePresenter = new PushMessagePresenter(this, this);
        }
        pushMessagePresenter.getPushList(pageNum);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundColor(Color.WHITE);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(R.string.me_my_msg);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleDivider.setVisibility(View.VISIBLE);
        // Fixes the title divider to full width and a height of 2 px.
        titleDivider.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The base handler runs first, so the request reads pageNum after the base class has
        // handled the event.
        super.onLoadMore(refreshLayout);
        pushMessagePresenter.getPushList(pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pushMessagePresenter.getPushList(pageNum);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PushMsgChildEntity item = (PushMsgChildEntity) adapter.getItem(position);
        // Type "1" items are passed whole as a Parcelable under "PUSH_DETAIL", which
        // PushDetailActivity reads; every other type is opened as a news item built from its
        // content id, content type, title and URL.
        if ("1".equals(item.getType())) {
            RouterHelper.getInstance()
                    .build("/me/PushDetailActivity")
                    .withParcelable("PUSH_DETAIL", item)
                    .navigation();
        } else {
            NewsItemBean bean = new NewsItemBean(item.getContentId(),item.getContentType());
            bean.setTitle(item.getTitle());
            bean.setUrl(item.getUrl());
            AppNavigator.openNewsItem(this, bean);
        }

    }

    @Override
    public void showPushMessageList(List<PushMsgChildEntity> pushMsgChildEntities, boolean extra) {
        // The extra flag goes to noMoreData before the empty check, so an empty page still updates
        // the no-more-data state.
        noMoreData(extra);
        if (pushMsgChildEntities == null || pushMsgChildEntities.size() == 0) {
            // On refresh the empty view appears only if the adapter holds no rows; an empty
            // load-more page just returns.
            if (isRefresh) {
                if (adapter.getItemCount() == 0) {
                    emptyLayout.showEmpty();
                }
            }
            return;
        }

        if (isRefresh) {
            // Refresh replaces the list with page one, while load-more appends, so pages are shown
            // in request order.
            adapter.setList(pushMsgChildEntities);
        } else {
            adapter.addData(pushMsgChildEntities);
        }
    }
}
