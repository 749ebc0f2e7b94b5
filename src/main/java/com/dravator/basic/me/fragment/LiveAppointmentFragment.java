/*
 * Shows a pageable list of live-broadcast items with a book/cancel control on each row, using a
 * presenter for network calls and a LocalDataManager for appointments recorded on the device. Data
 * comes either from a preview list in the arguments bundle or from requestData, and every page
 * goes through applyResult, where distinct drops repeats before the adapter data is replaced or
 * appended depending on isRefresh. Tapping the operate control flips the row's flag at once,
 * remembers the old flag, and asks the presenter to book or cancel. The success callbacks record
 * the change locally, while handleError puts the old flag back. onResume and the login event
 * repaint rows from the current state.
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
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import app.local.LocalDataManager;

import adapters.NewsAppointmentAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import livemerge.LiveMergeHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 直播预约
 */
@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding>
        implements OnItemChildClickListener, LiveAppointWrapper.View {

    /**
     * Created in initData and set to null in onDestroy, so requestData only works between those
     * two calls.
     */
    public LiveAppointWrapper.Presenter presenter;
    /**
     * Holds every item shown since the last refresh, so load-more pages can skip items already on
     * screen; created lazily by the first refreshing call to distinct.
     */
    public Set<NewsItemBean> seenItems;
    /**
     * Read from the bundle key "type"; it chooses the adapter variant and the page size and mode
     * sent by requestData.
     */
    public int listType;
    /**
     * Optional first page passed in the bundle; when it is non-empty, initData shows it and makes
     * no network request.
     */
    public List<NewsItemBean> previewList;
    public LocalDataManager appointStore;
    /**
     * Adapter position opened by onItemClick, or -1; onResume uses it to resync that one row and
     * then resets it.
     */
    public int clickedPosition = -1;
    /**
     * Row whose appointment flag was changed ahead of a book/cancel request, or -1 when none, and
     * the flag value it had before.
     */
    private int pendingPosition = -1;
    private int pendingFlag;

    /**
     * Reads the arguments before calling super, so listType and previewList are set by the time
     * later setup reads them.
     */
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
        presenter = new LiveAppointmentPresenter(context, this, this);

        // The preview list is passed straight to applyResult, and distinct may remove entries from
        // that same list object.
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

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecorationBuilder.DividerBuilder(context)
                .size(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .color(R.color.color_ee)
                .build();
    }

    /**
     * listType is read here, so it must already hold the bundle value when the adapter is created.
     */
    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsAppointmentAdapter(context, listType);
    }

    /**
     * Refresh, load-more and a tap on the empty layout all issue the same request; which page is
     * fetched depends on the inherited pageNum.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestData();
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestData();
    }

    /**
     * Opens the item's detail and records the position, so onResume can update that row when the
     * screen comes back.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        AppNavigator.openNewsItem(context, item);
        clickedPosition = position;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the operate control reacts; when AppNavigator reports no login, the tap does
        // nothing here.
        if (view.getId() == R.id.iv_operate) {
            if (!AppNavigator.isNotLoggedIn()) {
                NewsItemBean item = (NewsItemBean) adapter.getItem(position);
                if (item != null) {
                    NewsLiveBean liveBean = item.getLiveBean();
                    if (liveBean != null) {
                        // The row counts as booked if either the server flag is 1 or the local
                        // store has the id. For example, flag 0 with the id stored takes the
                        // cancel path.
                        boolean appointed = liveBean.getIsAppointment() == 1 || appointStore.isAppointed(liveBean.getId());
                        // Saves the position and the raw flag before changing it, so handleError
                        // can restore exactly this value if the request fails.
                        pendingPosition = position;
                        pendingFlag = liveBean.getIsAppointment();
                        // Optimistic update: the flag is set to its new value right away, 0 when
                        // cancelling and 1 when booking, while the request is still pending.
                        if (appointed) {
                            presenter.cancelAdvance(liveBean.getId(), position);
                            liveBean.setIsAppointment(0);
                        } else {
                            liveBean.setIsAppointment(1);
                            presenter.doAdvance(liveBean.getId(), position);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Rebinds every data row after a login, starting after any header rows, with the same 666
        // payload used by the other refresh calls here.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    /**
     * Destroys the presenter and clears the reference, so later presenter callbacks or requests
     * find no presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleDoAdvance(int position) {
        // Clearing the pending marker first means a later, unrelated error will not undo this
        // successful change.
        pendingPosition = -1;
        String id = ((NewsItemBean) adapter.getItem(position)).getId();
        // Records the id locally so later appointment checks and onResume see the booking.
        appointStore.saveAppointment(id);
        adapter.notifyItemChanged(position, 666);
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void handleCancelAdvance(int position) {
        pendingPosition = -1;
        String id = ((NewsItemBean) adapter.getItem(position)).getId();
        // Removing the id keeps the local store in line with the flag cleared in onItemChildClick.
        appointStore.removeAppointment(id);
        ToastUtils.showShort("已取消预约");
        adapter.notifyItemChanged(position, 666);
    }

    /**
     * Handles any failed request, including list loads. It always ends the refresh and loading
     * states, and it rolls back an optimistic flag change only when one is pending.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        emptyLoad.hide();
        finishRefreshLayout();
        if (pendingPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(pendingPosition);
            if (item != null && item.getLiveBean() != null) {
                // Restores the flag saved before the request. For example, a failed booking from
                // flag 0 sets the row back to 0 and repaints it.
                item.getLiveBean().setIsAppointment(pendingFlag);
                adapter.notifyItemChanged(pendingPosition, 666);
            }
            pendingPosition = -1;
        }
        updateEmptyState();
    }

    /**
     * Left empty because initData assigns the presenter directly.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // A null result is treated as an empty last page: no more loading, and on a refresh the
        // list is cleared.
        if (result == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            noMoreData(true);
            applyResult(null);
        } else {
            emptyLoad.hide();
            noMoreData(result.noMoreData());
            applyResult(result.getList());
        }
        updateEmptyState();
    }

    /**
     * Single entry point for putting a page into the adapter. A refresh replaces the data,
     * load-more appends to it, and an empty page shows the no-content view only on a refresh.
     */
    public final void applyResult(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            // An empty load-more page leaves the current rows untouched.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // Dedup runs before the adapter sees the list, so duplicates are removed from the very
            // list object that gets stored or appended.
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * Merging is delegated to LiveMergeHelper, which receives this fragment.
     */
    @Override
    public void handleLiveMergeResult(NewsLiveMergeData mergeData) {
        LiveMergeHelper.mergeLive(this, mergeData);
    }

    // Removes items already shown; the seen set starts over on refresh.
    public final void distinct(List<NewsItemBean> list) {
        // Matches items with the set's equals and hashCode. For example, after a refresh with
        // [A,B], a load-more page [B,C] becomes [C] and the set becomes {A,B,C}.
        if (list != null && !list.isEmpty()) {
            // Only a refresh resets the set; load-more pages keep adding to the existing one.
            if (isRefresh) {
                if (seenItems == null) {
                    seenItems = new HashSet<>();
                } else {
                    seenItems.clear();
                }
            }
            Iterator<NewsItemBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                NewsItemBean item = iterator.next();
                if (seenItems.contains(item)) {
                    iterator.remove();
                } else {
                    seenItems.add(item);
                }
            }
        }
    }

    /**
     * When returning from a detail screen opened by a tap, resets that row's flag from the local
     * store alone, 1 if the id is stored and 0 if not, then repaints the row once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (clickedPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(clickedPosition);
            if (item != null) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (liveBean != null) {
                    boolean appointed = appointStore.isAppointed(liveBean.getId());
                    liveBean.setIsAppointment(appointed ? 1 : 0);
                    adapter.notifyItemChanged(clickedPosition, 666);
                }
            }
            clickedPosition = -1;
        }
    }

    /**
     * Shows the no-content view whenever the adapter has no data, whatever the cause.
     */
    public final void updateEmptyState() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    /**
     * The nested scroll view holds the empty view, so hiding it hides the no-content state.
     */
    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(9);
    }

    /**
     * Page size is 60 for list type 2 and 10 for any other type; the third argument is 2 only for
     * type 1 and 1 otherwise. For example, type 1 sends size 10 and mode 2.
     */
    public final void requestData() {
        presenter.requestLiveList(pageNum, listType == 2 ? 60 : 10, (listType != 1 ? 1 : 2), listType);
    }
}
