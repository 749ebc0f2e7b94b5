/*
 * Shows keyword suggestions for the text in the "search_key" argument as a single, non-paged list.
 * initData asks the search API for suggestions once and shows a loading state meanwhile. When the
 * request ends, it shows the no-data view or the list, depending on the item count. Tapping a
 * suggestion hands it to the registered OnAuxiliaryClickListener and then clears the list shortly
 * after. The adapter also gets the key, even when the key is empty and no request is made.
 */
package search2;

import search.SearchAuxiliaryAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.NetWorkUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.main.R;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

import reactive.ResultObserver;

import click.guard.ToastUtils2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.api.MainApi;

import advert.RxLifecycleUtils;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.picker.ActivityComponent;

public class SearchKeywordFragment extends BaseRecyclerFragment {

    /**
     * Stores the key under "search_key", where initData looks for it.
     */
    public static SearchKeywordFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("search_key", key);
        SearchKeywordFragment fragment = new SearchKeywordFragment();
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
        return new SearchAuxiliaryAdapter();
    }

    /**
     * An empty or null key skips the request, so the loading state is never shown and the list
     * stays empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            String key = getArguments().getString("search_key");
            if (!TextUtils.isEmpty(key)) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                EntrySearchParams params = new EntrySearchParams(key);
                // Bound to the context's lifecycle rather than the fragment's. The doFinally step
                // runs on both success and error.
                RetrofitManager.getInstance().create(MainApi.class).searchKeywords(params.getMapNotNull()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToContext(this.context)).doFinally(() -> {
                    if (this.adapter.getItemCount() == 0) {
                        this.emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        this.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                }).subscribe(new ResultObserver<SearchKeywordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SearchKeywordResponse searchDeptResponse) {
                        // A successful reply with null or empty data sets an empty list rather
                        // than leaving old rows in place. An unsuccessful reply keeps the current
                        // rows.
                        if (searchDeptResponse != null && searchDeptResponse.isSuccess()) {
                            List<String> datas = searchDeptResponse.getData();
                            if (datas != null && !datas.isEmpty()) {
                                ((SearchAuxiliaryAdapter) SearchKeywordFragment.this.adapter).setList(datas);
                            } else {
                                ((SearchAuxiliaryAdapter) SearchKeywordFragment.this.adapter).setList(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

            ((SearchAuxiliaryAdapter) adapter).setKeyword(key);

        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Suggestions arrive in one reply, so the list is put in RecyclerMode.NONE; this class
        // overrides neither onRefresh nor onLoadMore.
        setRecyclerMode(RecyclerMode.NONE);

        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.login_register_bg));
    }

    /**
     * The checks run in order. An empty item shows a toast saying the search content cannot be
     * empty, and no network switches to the network-error view. Only when a listener is set is the
     * keyword passed on; with no listener, nothing happens.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        String keyword = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils2.show("搜索内容不能为空");
        } else if (!NetWorkUtil.isConnected(this.context)) {
            this.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (getListener() != null) {
            getListener().onAuxiliaryClick(keyword);
            // Clears the suggestions 50 ms later, after the listener's call has returned and the
            // current click has finished.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(null);
                }
            }, 50L);
        }
    }

    /**
     * Receives tapped suggestions; it stays null until setListener is called.
     */
    public OnAuxiliaryClickListener listener;

    public void setListener(OnAuxiliaryClickListener onAuxiliaryClickListener) {
        listener = onAuxiliaryClickListener;
    }

    public OnAuxiliaryClickListener getListener() {
        return listener;
    }

    /**
     * Implemented by the host to start a search with the chosen suggestion.
     */
    public interface OnAuxiliaryClickListener {
        void onAuxiliaryClick(String keyword);
    }


    @Override
    public void setData(Object event) {

    }
}
