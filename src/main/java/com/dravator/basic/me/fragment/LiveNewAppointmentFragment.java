/*
 * Shows a pageable list of LiveNewBean items with a book/cancel control on each row, loading pages
 * through a presenter and keeping appointment state only in a LocalDataManager. Pages come from
 * the bundle preview list or from requestData and pass through applyResult, where distinct drops
 * repeats and, for list type 0, records each new item as appointed. A tap on the operate control
 * sends one doAdvance call whose type, 1 to book or 2 to cancel, is taken from the local store,
 * and handleDoAdvance updates the store to match once the call succeeds. Nothing on the row
 * changes before the reply, so handleError only ends the refresh and checks for an empty list.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import app.local.LocalDataManager;

import app.me.adapter.LiveAppointmentAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import livemerge.LiveNewMergeHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 直播预约
 */
@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding>
        implements OnItemChildClickListener, LiveNewAppointWrapper.View {

    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * Items shown since the last refresh, used by distinct to skip repeats on load-more; created
     * by the first refreshing call.
     */
    public Set<LiveNewBean> seenItems;
    /**
     * Bundle "type". It picks the adapter variant and the request parameters, and type 0 also
     * makes distinct store each item as appointed.
     */
    public int listType;
    /**
     * Optional first page; when non-empty it is shown with no network request, and distinct may
     * remove entries from it in place.
     */
    public List<LiveNewBean> previewList;
    public LocalDataManager appointStore;
    /**
     * Position opened by onItemClick, or -1; onResume repaints that row and resets it.
     */
    public int clickedPosition = -1;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            listType = bundle.getInt("type");
            previewList = bundle.getParcelableArrayList("livePreviewList");
        }

        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        appointStore = new LocalDataManager(context);
        emptyLoad.showLoading();
        presenter = new LiveNewAppointmentPresenter(context, this, this);

        if (previewList != null && !previewList.isEmpty()) {
            emptyLoad.hide();
            applyResult(previewList);
        } else {
            requestData();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Same divider as the older appointment list, with an extra divider drawn after the last row.
     */
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .size(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .color(R.color.color_ee)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // listType must already be set from the bundle when the adapter is built.
        return new LiveAppointmentAdapter(context, listType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestData();
    }

    /**
     * Opens the item and records its position for the repaint in onResume.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        LiveNewBean item = (LiveNewBean) adapter.getItem(position);
        AppNavigator.openLiveNews(context, item);
        clickedPosition = position;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_operate) {
            if (!AppNavigator.isNotLoggedIn()) {
                LiveNewBean item = (LiveNewBean) adapter.getItem(position);
                if (item != null) {
                    // Only the local store decides the action: a stored id sends type 2 to cancel,
                    // otherwise type 1 to book. The row itself is not changed until
                    // handleDoAdvance runs.
                    boolean appointed = appointStore.isAppointed(item.getId());
                    if (appointed) {
                        presenter.doAdvance(item.getId(), position, 2);
                    } else {
                        presenter.doAdvance(item.getId(), position, 1);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Rebinds all data rows after a login, skipping header rows, with the shared 666 payload.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * type echoes the value sent in onItemChildClick. Type 1 stores the id and any other value
     * removes it, so the next tap on this row does the opposite action.
     */
    @Override
    public void handleDoAdvance(int position, int type) {
        String id = ((LiveNewBean) adapter.getItem(position)).getId();
        adapter.notifyItemChanged(position, 666);
        if (type == 1) {
            appointStore.saveAppointment(id);
            ToastUtils.showShort("预约成功");
        } else {
            appointStore.removeAppointment(id);
            ToastUtils.showShort("已取消预约");
        }
    }

    /**
     * Failures change no row state here, so there is nothing to roll back; the list just leaves
     * its loading states.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        finishRefreshLayout();
        emptyLoad.hide();
        updateEmptyState();
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        // Unlike a real page, a null result does not change the no-more-data flag;
        // applyResult(null) still clears the list on a refresh.
        if (result == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            applyResult(null);
        } else {
            emptyLoad.hide();
            noMoreData(result.noMoreData());
            applyResult(result.getList());
        }
        updateEmptyState();
    }

    /**
     * A refresh replaces the data and load-more appends it; an empty page shows no-content only on
     * a refresh.
     */
    public final void applyResult(List<LiveNewBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 mergeData) {
        LiveNewMergeHelper.mergeLive(this, mergeData);
    }

    // Removes items already shown; the seen set starts over on refresh.
    public final void distinct(List<LiveNewBean> list) {
        // Uses the item type's equals and hashCode. For example, after a refresh with [A,B], a
        // load-more page [B,C] becomes [C].
        if (list != null && !list.isEmpty()) {
            if (isRefresh) {
                if (seenItems == null) {
                    seenItems = new HashSet<>();
                } else {
                    seenItems.clear();
                }
            }
            Iterator<LiveNewBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                LiveNewBean item = iterator.next();
                if (seenItems.contains(item)) {
                    iterator.remove();
                } else {
                    // for list type 0 every listed item is stored as appointed
                    if (listType == 0) {
                        boolean appointed = appointStore.isAppointed(item.getId());
                        if (!appointed) {
                            appointStore.saveAppointment(item.getId());
                        }
                    }
                    seenItems.add(item);
                }
            }
        }
    }

    /**
     * Repaints the row that was opened from this list and then clears the marker so the next
     * resume does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (clickedPosition != -1) {
            LiveNewBean item = (LiveNewBean) adapter.getItem(clickedPosition);
            if (item != null) {
                appointStore.isAppointed(item.getId());
                adapter.notifyItemChanged(clickedPosition, 666);
            }
            clickedPosition = -1;
        }
    }

    public final void updateEmptyState() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Unlike the older appointment list, this shows the shared no-data picture and message through
     * emptyLoad.
     */
    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
    }

    /**
     * Size 60 for list type 2, else 10; the third argument is 2 only for type 1. For example, type
     * 0 sends size 10 and mode 1.
     */
    public final void requestData() {
        presenter.requestLiveList(pageNum, listType == 2 ? 60 : 10, (listType != 1 ? 1 : 2), listType);
    }
}
