/*
 * Shows department search results for one keyword in a paged list. The keyword comes from the
 * fragment arguments and is passed to SearchDeptAdapter. It drives loadSearchResults, which
 * initData, pull-to-refresh and load-more all call. Each response either replaces or extends the
 * adapter's list; hideLoading then uses the adapter's item count to show the no-data view or hide
 * the empty layout. Tapping a row opens its detail page through the in-app web view route.
 */
package search2;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;
import com.dravator.basic.core.base.BaseRecyclerFragment;

import reactive.ResultObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;

import app.api.MainApi;

import advert.RxLifecycleUtils;

import advert.DateUtils2;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import router.RouterHelper;

import app.picker.ActivityComponent;

import search.SearchDeptAdapter;

public class SearchDeptFragment extends BaseRecyclerFragment {

    /**
     * Search text taken from the "search_key" argument; null if the fragment was built without
     * arguments.
     */
    public String keyword;

    /**
     * Use this factory so that initData finds the key under "search_key"; a fragment without
     * arguments never loads.
     */
    public static SearchDeptFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        SearchDeptFragment fragment = new SearchDeptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(ActivityComponent activityComponent) {
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SearchDeptAdapter();
    }

    /**
     * Runs after every request, success or error, through doFinally, so an empty adapter always
     * ends on the no-data view.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            ((SearchDeptAdapter) adapter).setKeyword(keyword);
            loadSearchResults();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        rootView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.login_register_bg));
    }

    /**
     * Formats the row's create time as yyyy/MM/dd and fills it, with the base address and the row
     * id, into the dept_detail_url string to build the detail URL. It also asks the web page to
     * use its HTML title.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SearchDeptBean searchDeptBean = (SearchDeptBean) adapter.getItem(position);
        String publishDate = DateUtils2.formatDate(searchDeptBean.getCreateTime(), "yyyy/MM/dd");
        String url = getString(R.string.dept_detail_url, "https://news.example/", publishDate, searchDeptBean.getId());
        RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(16, searchDeptBean.getName(), url))
                .withBoolean("getHtmlTitle", true).navigation();
    }


    /**
     * loadSearchResults reads pageNum and isRefresh, which this class never sets itself; it relies
     * on the base-class call made first.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadSearchResults();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadSearchResults();
    }

    /**
     * The page size is fixed at 30. The request runs on an io thread, delivers its result on the
     * main thread and is bound to this fragment's lifecycle.
     */
    public final void loadSearchResults() {
        RequestLiveListParams requestLiveListParams = new RequestLiveListParams();
        requestLiveListParams.setKeyword(keyword);
        requestLiveListParams.setPageNum(this.pageNum);
        requestLiveListParams.setPageSize(30);
        RetrofitManager.getInstance().create(MainApi.class).searchDepts(requestLiveListParams.getMapNotNull()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToFragment(this)).doFinally(() -> {
            hideLoading();
        }).subscribe(new ResultObserver<SearchBaseListResponse<SearchDeptBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SearchBaseListResponse<SearchDeptBean> searchDeptResponse) {
                if (searchDeptResponse != null && searchDeptResponse.isSuccess() && searchDeptResponse.getData() != null) {
                    // A refresh replaces the list while load-more appends to it. An unsuccessful
                    // response, or one with no data, leaves the list as it was.
                    if (isRefresh) {
                        adapter.setList(searchDeptResponse.getData().getList());
                    } else {
                        adapter.addData(searchDeptResponse.getData().getList());
                    }
                }
            }

            // Errors are not reported; the empty state set in hideLoading is all the user sees.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    public void setData(Object event) {

    }

}
