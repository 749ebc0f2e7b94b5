/*
 * Loads the contents related to one content id through RelatedRecomListPresenter into the list of
 * BaseNewsListFragment, and opens a row when it is tapped. initBundle reads contentId, and
 * initData then creates and starts the presenter once. After that, requestNewsList sends
 * contentId, the page size and the signed-in user's id. Until the presenter exists,
 * requestNewsList only does the base class's work. A reply fills the list in one step and switches
 * off load more. An error ends the refresh and load-more states and calls showNoContent when the
 * list holds no rows.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.RelatedRecomListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;
import auth.UserSession;
import router.RouterHelper;

/**
 * The contents related to one article (contentId), as the content server recommends them. A row
 * opens the content.
 */
@Route(path = "/subscribe/fragment/RecommendListFragment")
public class RecommendListFragment extends BaseNewsListFragment implements RelatedRecomListWrapper.View, BaseNewsAdapter.ItemClickListener {

    public String contentId;
    private RelatedRecomListWrapper.Presenter presenter;

    public static RecommendListFragment newInstance(String contentId) {
        // The instance comes from the router, which puts contentId into its arguments. initBundle
        // later reads it from there.
        return (RecommendListFragment) RouterHelper.getInstance().build("/subscribe/fragment/RecommendListFragment")
                .withString("contentId", contentId).navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        contentId = bundle.getString("contentId");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null check stops a second call to initData from creating a second presenter.
        if (presenter == null) {
            presenter = new RelatedRecomListPresenter(getContext(), this);
            presenter.start();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ((NewsListAdapter2) adapter).setItemClickListener(this);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // A request that arrives before initData has created the presenter sends nothing.
        if (presenter == null) {
            return;
        }
        GetRelatedRecomListParams params = new GetRelatedRecomListParams();
        params.setContentId(contentId);
        params.setPageSize(pageSize);
        // The user id comes from the current UserSession each time a request is sent.
        params.setUserId(UserSession.getInstance().getUserId());
        presenter.getRecommendList(params);
    }

    @Override
    public void handleResult(NewsContentResult data) {
        handleNewsList(data.getList());
        // The related contents come as one list, so there is no further page.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void handleError(boolean tipError, String className, int code, String msg) {
        // Both the refresh state and the load-more state are ended, because the error may answer
        // either kind of request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter != null && adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void setPresenter(RelatedRecomListWrapper.Presenter presenter) {
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The tapped row's object is passed to AppNavigator as a NewsItemBean.
        AppNavigator.openNewsItem(context, (NewsItemBean) object);
    }
}
