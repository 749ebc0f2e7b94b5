/*
 * Pages through a plate's posts into a pull-to-refresh list. A pull resets to page 1 and a swipe
 * up advances the inherited pageNum by one. Both call load, which runs loadPage off the main
 * thread and passes the result to show together with the page number it asked for. Page 1 replaces
 * the adapter's rows, later pages add to them, and a short page marks the end of the list. The
 * first load happens when the base class calls onLazyLoadResume, and pending requests are cleared
 * along with the view.
 */
package com.dravator.basic.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.params.community.CommunityListParams;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.local.CommunityRepository;
import click.guard.ToastUtils2;
import community.adapter.CommunityListAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The posts of one community plate ("channel", a CommunityChannelBean), page by page; a post opens
 * its detail page. Subclasses load another list through loadPage.
 */
@Route(path = "/community/fragment/CommunityItemFragment")
public class CommunityItemFragment extends BaseFragment2 {

    /**
     * Public so that subclasses can configure it, as CommunitySearchFragment does with the
     * highlight key.
     */
    public CommunityListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The plate travels as a parcelable argument so the page can be recreated with it.
     */
    public static CommunityItemFragment newInstance(CommunityChannelBean channel) {
        CommunityItemFragment fragment = new CommunityItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_fragment_item, container, false);
        adapter = new CommunityListAdapter(getContext());
        adapter.setItemClickListener((position, item, v) -> openPost((CommunityListBean) item));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A pull refresh always restarts from page 1.
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            load();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            load();
        });
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        pageNum = 1;
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /** One page of the list; runs off the main thread. */
    public CommunityListBean loadPage(CommunityRepository repository, int page) {
        // With no channel argument the plate id is sent as null.
        CommunityChannelBean channel = getArguments() == null ? null : getArguments().getParcelable("channel");
        CommunityListParams params = new CommunityListParams();
        params.setPlateId(channel == null ? null : channel.getCode());
        params.setPageNum(page);
        params.setPageSize(pageSize);
        return repository.getCommunityList(params);
    }

    private void load() {
        CommunityRepository repository = new CommunityRepository(requireContext());
        // Captured so the callbacks see the page this request asked for, even if pageNum changes
        // while it runs.
        int page = pageNum;
        disposables.add(Observable.fromCallable(() -> loadPage(repository, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> show(page, result), e -> {
                    // When a later page fails, pageNum steps back so the next swipe up asks for
                    // the same page again. For example, if page 3 fails, pageNum becomes 2 and the
                    // next load-more asks for 3 again. If a refresh reset pageNum in the meantime,
                    // page no longer matches and the value is left alone.
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    // Both finish calls are made because the layout may be in either the refresh
                    // or the load-more state.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils2.showToast(e.getMessage());
                }));
    }

    private void show(int page, CommunityListBean result) {
        // A null list counts as empty, which also ends paging.
        List<CommunityListBean> list = result.getList() == null ? new ArrayList<>() : result.getList();
        // The flag is true only for page 1.
        adapter.resetAndAddAll(page == 1, list);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With pageSize 10, a page of 7 rows stops further load-more. A full page of 10 allows
        // another request, which may come back empty.
        refreshLayout.setNoMoreData(list.size() < pageSize);
    }

    private void openPost(CommunityListBean post) {
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", post.getId())
                .navigation(getContext());
    }
}
