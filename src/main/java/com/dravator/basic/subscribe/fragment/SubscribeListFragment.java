/*
 * Shows a paged list of subscribable media for a keyword and style card, lets the user follow or
 * unfollow each row, and opens a row's subscription when it is tapped. newInstance puts the
 * arguments in and initViews reads them back. loadPage then sends a request through the presenter,
 * and the presenter's callbacks fill the adapter, update paging and switch the empty view. A
 * follow-button press goes through followSubscribe to the presenter, and the matching success
 * callback flips the stored state of every row with that id. The shared pageNum only moves when a
 * page result arrives.
 */
package com.dravator.basic.subscribe.fragment;

import router.RouterHelper;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.SubscribeMoreAdapter2;

import auth.UserSession;

import click.guard.DensityUtil2;
import click.guard.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration;

@Route(path = "/subscribe/fragment/SubscribeListFragment")
public class SubscribeListFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View, BaseNewsAdapter.ItemViewClickListener {
    public static final String KEYWORD_ARG = "keyword";
    public static final String TYPE_ARG = "type";
    public static final String STYLE_CARD_ID_ARG = "styleCardId";
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Created lazily by loadPage, or set through setPresenter.
     */
    public SubscribeSearchKeywordPresenter presenter;

    public String keyword;
    public String styleCardId;
    /**
     * updateErrorView compares this with 1 (TYPE_SEARCH) to choose the empty-state type.
     */
    public int searchType;

    /**
     * The arguments go in under the *_ARG keys that initViews reads back. The cast assumes the
     * router resolves the path to this fragment.
     */
    public static SubscribeListFragment newInstance(int type, String keyword,  String styleCardId) {
        return (SubscribeListFragment) RouterHelper.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                .withString(KEYWORD_ARG, keyword).withInt(TYPE_ARG, type).withString(STYLE_CARD_ID_ARG, styleCardId).navigation();
    }

    /**
     * The page size is fixed at 15, and page is sent unchanged. The result arrives in
     * handleStyleCardMediaResult or in handleError.
     */
    public final void loadPage(int page) {
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(context, this);
        }
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword(keyword);
        params.setPageNum(page);
        params.setPageSize(15);
        params.setStyleCardId(styleCardId);
        presenter.requestStyleCardMedia(params);
    }

    /**
     * Shows the follow or unfollow toast even when the list is empty. It then sets the subscribe
     * flag to 1 or 0 on every row whose id equals the given id, and redraws only those rows.
     */
    public final void updateSubscribeState(String id, boolean isSubscribe) {
        ToastUtils2.show(getString(isSubscribe ? R.string.string_focus : R.string.cancle_focus));
        if (adapter.getDataList() == null || adapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getDataList().get(i);
            if (item != null) {
                SubscribeBean subscribeBean = item.getSubscribeBean();
                if (id.equals(item.getId())) {
                    subscribeBean.setIsSubscribe(isSubscribe ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public BaseNewsAdapter createAdapter() {
        // Keeps a single adapter: later calls return the existing one instead of replacing it.
        if (adapter == null) {
            adapter = new SubscribeMoreAdapter2(context, 0);
        }
        return adapter;
    }


    @Override
    public void initViews() {
        super.initViews();
        // Replaces the base class's divider with a 0.5 dp line that has 12 dp margins. Removing
        // the old one first keeps two dividers from stacking.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new DividerDecoration.DividerParamsBuilder(activity).setHeight(DensityUtil2.dp(0.5f)).setColor(ContextCompat.getColor(activity, R.color.theme_small_bg_color)).setMargin(DensityUtil2.dp(12f)).build();
        recyclerView.addItemDecoration(itemDecoration);
        // Without arguments, keyword, styleCardId and searchType keep their current values.
        if (getArguments() != null) {
            keyword = getArguments().getString(KEYWORD_ARG);
            searchType = getArguments().getInt(TYPE_ARG);
            styleCardId = getArguments().getString(STYLE_CARD_ID_ARG);
            // The tag and click listener are attached only if the adapter already exists at this
            // point.
            if (adapter != null) {
                ((SubscribeMoreAdapter2) adapter).setTag(keyword);
                adapter.setItemViewClickListener(this);
            }
        }
    }

    public final void updateErrorView() {
        // With an empty list, search mode (searchType 1) and every other mode show different
        // empty-state types. When any row is present, the layout is hidden.
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(searchType == 1 ? 7 : 9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * isSubscribe is the row's current state: true sends an unfollow and false sends a follow. The
     * outcome arrives in handleDelSubscribe or handleAddSubscribe.
     */
    public final void followSubscribe(String id, boolean isSubscribe) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(id);
        followMediaParams.setUserId(UserSession.getInstance().getUserId());
        if (isSubscribe) {
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);
        }
    }

    @Override
    public void handleError(boolean tipError, String className, int code, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The logic class name tells the requests apart. A failed page load goes to the base
        // handler, and a failed follow or unfollow shows msg with the code appended, so "error"
        // and 500 give "error500". Errors from any other source only hide the empty layout.
        if (SearchMediaItemLogic.class.getName().equals(className)) {
            super.handleError(code, msg);
        } else if (FollowMediaLogic.class.getName().equals(className)) {
            ToastUtils2.show(msg + code);
        } else if (DelFollowMediaLogic.class.getName().equals(className)) {
            ToastUtils2.show(msg + code);
        }
    }

    @Override
    public void loadData() {
        pageNum = 1;
        loadPage(pageNum);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // pageNum advances only when a result arrives, so after a failed load the next load-more
        // asks for the same page again.
        loadPage(pageNum + 1);
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // pageNum is taken from the server result. No-more is set once it reaches the page count,
        // for example on page 3 of 3.
        pageNum = result.getPageNum();
        recyclerView.refreshComplete(result.getPageSize());
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
        if (result.getList() != null) {
            // The page-1 flag is passed as resetAndAddAll's first argument, so the adapter can
            // tell a first page from a later one.
            adapter.resetAndAddAll(result.getPageNum() == 1, result.getList());
            updateErrorView();
        } else {
            updateErrorView();
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult listResult) {
        // do nothing
    }

    @Override
    public void handleAddSubscribe(CommonResponse object, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse object, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        this.presenter = (SubscribeSearchKeywordPresenter) presenter;
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        if (object instanceof NewsItemBean) {
            NewsItemBean itemBean = (NewsItemBean) object;
            SubscribeBean subscribeBean = itemBean.getSubscribeBean();
            if (subscribeBean != null) {
                AppNavigator.openSubscribe(subscribeBean);
            }
        }
    }

    @Override
    public void itemViewClick(BaseNewsAdapter adapter, View view, int position) {
        // Only the follow button is handled here. A user with no id is sent to login instead.
        NewsItemBean itemBean = (NewsItemBean) adapter.getDataList().get(position);
        if (itemBean == null) {
            return;
        }
        SubscribeBean subscribeBean = itemBean.getSubscribeBean();
        if (subscribeBean == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_subs) {
            if(UserSession.getInstance().hasUserId()) {
                // The double negation equals getIsSubscribe() == 1. A subscribed row (1) therefore
                // asks for an unfollow, and any other value asks for a follow.
                followSubscribe(itemBean.getId(), !(subscribeBean.getIsSubscribe() != 1));
            } else {
                AppNavigator.openLogin(activity);
            }
        }
    }

    /**
     * Switches to search mode so updateErrorView uses the search empty state, shows the loading
     * state and restarts at page 1.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        searchType = TYPE_SEARCH;
        pageNum = 1;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageNum);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
