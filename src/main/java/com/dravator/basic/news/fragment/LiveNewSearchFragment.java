/*
 * Lists live news that match a search keyword read from the bundle key "searchKey", through a
 * LiveNewAppointWrapper presenter. requestNewsList builds search params from pageNum, pageSize and
 * the keyword and hands them to the presenter. Results come back through handleLiveResult, which
 * replaces the adapter list on refresh and appends on load-more. initData must run before
 * requestNewsList, because it creates and starts the presenter when none was injected; onDestroy
 * releases it. With a non-empty keyword, the empty state uses a dedicated view instead of the base
 * one.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.List;

import news.adapter.LiveNewsListAdapter;

@Route(path = "/news/LiveNewSearchFragment")
public class LiveNewSearchFragment extends BaseNewsListFragment implements LiveNewAppointWrapper.View {

    /**
     * Stays null when the bundle is null or lacks "searchKey"; showNoContent then falls back to
     * the base empty state.
     */
    public String keyword;
    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewsListAdapter();
    }

    @Override
    public void handleError(boolean isLoadMore, String msg, int errorCode, String code) {
        // Any error, including one on a load-more page, shows the empty state and then calls
        // finishRefreshLayout.
        showNoContent();
        finishRefreshLayout();
    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        if (result != null) {
            List<LiveNewBean> list = result.getList();
            // On refresh, a null or empty list means no matches. On load-more, an empty page
            // leaves the items already shown untouched.
            if (isRefresh) {
                if (list == null || list.isEmpty()) {
                    showNoContent();
                } else {
                    hideEmptyLayout();
                    adapter.setList(list);
                }
                finishRefreshLayout();
            } else {
                if (list != null && !list.isEmpty()) {
                    adapter.addData(list);
                }
                finishRefreshLayout();
            }
        } else {
            showNoContent();
            finishRefreshLayout();
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            keyword = bundle.getString("searchKey");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The null check keeps a presenter passed in through setPresenter, and stops a repeated
        // initData from creating a second one.
        if (presenter == null) {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
            presenter.start();
        }
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Nulling it lets a later initData build a fresh presenter.
            this.presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast relies on the adapter holding the LiveNewBean items set in handleLiveResult.
        LiveNewBean newItem = (LiveNewBean) adapter.getItem(position);
        AppNavigator.openLiveNews(context, newItem);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        LiveNewSearchListParams params = new LiveNewSearchListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(keyword);
        // Dereferences presenter without a check, so it assumes initData has already run.
        presenter.requestSearchLiveList(params);
    }

    @Override
    public void showNoContent() {
        // Both a null and an empty keyword count as empty here.
        if (TextUtils.isEmpty(keyword)) {
            super.showNoContent();
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
        }
    }
}
