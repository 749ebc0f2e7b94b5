/*
 * Shows policy search results for a keyword in a paged list and opens a policy web page when an
 * item is tapped. initData reads the keyword from the arguments, passes it to the adapter and
 * loads the first page. onRefresh and onLoadMore load again using the base class's mPageNum and
 * mIsRefresh. Each load ends in hideLoading, which switches the empty layout according to the item
 * count.
 */
package search2;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.UrlParamUtils;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerViewFragment;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import rx.ResultObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import app.api.MainApi;

import advert.RxLifecycleUtils;

import app.news.adapter.PolicyListAdapter;

import app.picker.ActivityComponent;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class SearchPolicyFragment extends BaseRecyclerViewFragment {
    public String searchKeyword;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(mContext)
                .marginRes(R.dimen.dimen20)
                .colorRes(R.color.theme_small_bg_color)
                .sizeRes(R.dimen.dimen0_5)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new PolicyListAdapter();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Sets the no-results text and picture that hideLoading shows whenever the list ends up
        // empty.
        mEmptyLayout.setNoDataContent(getString(R.string.error_search_no));
        mEmptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_register_bg));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            searchKeyword = getArguments().getString("search_key");
            ((PolicyListAdapter)mAdapter).setKeyword(searchKeyword);
            loadPolicyList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadPolicyList();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Runs after every load, successful or not, so a failed first load also ends in the
        // no-data view.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadPolicyList();
    }

    /**
     * The keyword goes under search_key. Without arguments, initData loads nothing.
     */
    public static SearchPolicyFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        SearchPolicyFragment fragment = new SearchPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void setData(Object o) {

    }

    public final void loadPolicyList() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword(searchKeyword);
        params.setPageNum(mPageNum);
        // Thirty results per page, at the page number kept by the base class.
        params.setPageSize(30);
        // doFinally calls hideLoading once the stream completes, fails or is disposed, so the
        // empty state is updated in every case. Results arrive on the main thread.
        RetrofitManager.getInstance()
                .create(MainApi.class)
                .searchPolicies(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(this))
                .doFinally(this::hideLoading)
                .subscribe(new ResultObserver<SearchBaseListResponse<CqljPolicyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<CqljPolicyBean> response) {
                        // A missing, unsuccessful or data-less response changes nothing, and
                        // hideLoading then judges the empty state from the items already shown. A
                        // refresh replaces the list, while a load-more appends to it.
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
                        // Errors only show a toast, and the list keeps its current items.
                        ToastUtils.showShort(R.string.network_request_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CqljPolicyBean bean = (CqljPolicyBean) adapter.getData().get(position);
        // createTime is parsed with TimeUtils' default pattern and reformatted as yyyy/MM/dd. The
        // id and this date become URL parameters on the policy page address, which is opened
        // through AppNavigator.openAdvertUrl.
        String time = TimeUtils.date2String(TimeUtils.string2Date(bean.getCreateTime()), "yyyy/MM/dd");
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        params.put("time", time);
        String url = UrlParamUtils.appendParams("https://portal.example/statics/h5-lemma/index.html#/pages/policy/policy", params);
        AppNavigator.openAdvertUrl(requireContext(), url);
    }
}
