/*
 * Shows service search results for a keyword as a four-column grid and hands a tapped service to
 * AppNavigator.handleServiceClick. initData reads the keyword from the arguments, sets it on the
 * adapter and loads the first page. onRefresh and onLoadMore request again with the base class's
 * paging state. Every load ends in hideLoading, which shows the no-data view when the grid is
 * empty.
 */
package search2;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerViewFragment;

import rx.ResultObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.MainApi;

import advert.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import search.ServiceChildAdapter;

import app.picker.ActivityComponent;

public class SearchServiceFragment extends BaseRecyclerViewFragment {
    public String searchKeyword;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four columns with no item decoration, since getDividerItemDecoration returns null.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceChildAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The no-results text and picture shown when hideLoading finds no items.
        mEmptyLayout.setNoDataContent(getString(com.dravator.basic.main.R.string.error_search_no));
        mEmptyLayout.setDrawableNoData(com.dravator.basic.main.R.drawable.ic_no_search_data);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, com.dravator.basic.main.R.color.login_register_bg));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search_key");
            ((ServiceChildAdapter)mAdapter).setKeyword(searchKeyword);
            loadServiceList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadServiceList();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs through doFinally after each load, so even a failed request ends in either the
        // no-data view or the grid.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadServiceList();
    }

    public static SearchServiceFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        SearchServiceFragment fragment = new SearchServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(ActivityComponent activityComponent) {

    }


    @Override
    public void setData(Object o) {

    }

    public final void loadServiceList() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword(searchKeyword);
        params.setPageNum(mPageNum);
        // Ten services per page, at the base class's mPageNum.
        params.setPageSize(10);
        // doFinally runs hideLoading however the request ends, and callbacks run on the main
        // thread.
        RetrofitManager.getInstance()
                .create(MainApi.class)
                .searchServices(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(this))
                .doFinally(this::hideLoading)
                .subscribe(new ResultObserver<SearchBaseListResponse<ServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<ServiceBean> response) {
                        // A refresh replaces the grid and a load-more appends to it. Unsuccessful
                        // or data-less responses change nothing.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            if (mIsRefresh) {
                                mAdapter.setList(response.getData().getList());
                            } else {
                                mAdapter.addData(response.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to ServiceBean, and where it leads is decided by
        // AppNavigator.handleServiceClick.
        AppNavigator.handleServiceClick(mContext, (ServiceBean) adapter.getItem(position));
    }
}
