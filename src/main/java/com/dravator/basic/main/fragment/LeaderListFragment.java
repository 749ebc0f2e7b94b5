/*
 * Pull-to-refresh list of leaders. Its adapter, layout manager, padding and item spacing all
 * depend on the leader style number from AppThemeInstance. The first lazy resume shows the loading
 * view and refreshes. Refresh and load-more both go through getData, which creates and starts the
 * presenter on first use and requests the list for channelId and listType. The presenter answers
 * through handleLeaderList or handleError. Every refresh also posts a RefreshLeaderEvent. Tapping
 * a LeaderBean item opens the leader detail screen through the router.
 */
package com.dravator.basic.main.fragment;

import router.RouterHelper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.LeaderAdapter;
import app.adapter2.LeaderStyle1Adapter;
import app.adapter2.LeaderStyle2Adapter;
import app.adapter2.LeaderStyle3Adapter;
import app.contract.LeaderViewHelper;
import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.MultiItemAdapter;

import click.guard.DensityUtil2;
import click.guard.ToastUtils2;

import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.List;

import decoration.SpacingItemDecoration;
import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class LeaderListFragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {

    /**
     * Created lazily in getData; setPresenter can also replace it.
     */
    public LeaderListPresenter presenter;
    /**
     * List type sent with every request; read from the "TYPE" argument and 0 when there is none.
     */
    public int listType = 0;
    /**
     * Assigned only by createAdapter, which must have run before initViews reaches the
     * click-listener line.
     */
    public MultiItemAdapter adapter;

    /**
     * The index is stored under "TYPE" and becomes listType in initViews.
     */
    public static LeaderListFragment getInstance(int index) {
        LeaderListFragment fragment = new LeaderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseNewsAdapter createAdapter() {
        // Style 1 gets the style-1 adapter, 2 and 3 share the style-2 adapter, and 5 gets the
        // style-3 adapter. Every other value, including 4, falls through to LeaderAdapter.
        int leaderStyle = AppThemeInstance.getInstance().getLeaderStyle();
        if (leaderStyle == 1) {
            adapter = new LeaderStyle1Adapter(getContext());
            return adapter;
        }
        if (leaderStyle == 2 || leaderStyle == 3) {
            adapter = new LeaderStyle2Adapter(getContext());
            return adapter;
        }
        if (leaderStyle == 5) {
            adapter = new LeaderStyle3Adapter(getContext());
            return adapter;
        }
        adapter = new LeaderAdapter(getContext());
        return adapter;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getArguments() != null) {
            listType = getArguments().getInt("TYPE");
        }
        // Both views start transparent; the branches below may then give backgroundView a colour.
        containerView.setBackgroundResource(R.color.transparent);
        backgroundView.setBackgroundResource(R.color.transparent);
        final RecyclerView.LayoutManager layoutManager;
        // Styles 1 and 4 show a plain vertical list.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1 || AppThemeInstance.getInstance().getLeaderStyle() == 4) {
            layoutManager = new LinearLayoutManager(requireContext());
            backgroundView.setBackgroundResource(R.color.login_register_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 5) {
            // Style 5 adds 20dp padding on the sides and top, none at the bottom, over the leader
            // background colour.
            int pdSize = DensityUtil2.dp(20.0F);
            recyclerView.setPadding(pdSize, pdSize, pdSize, 0);
            recyclerView.setBackgroundResource(R.color.leader_bg);
            layoutManager = new LinearLayoutManager(requireContext());
            backgroundView.setBackgroundResource(R.color.leader_bg);
        } else {
            // All other styles use a three-column grid.
            layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first item takes all 3 spans and sits alone on the first row; later
                    // items take one span each. For example, positions 1 to 3 fill the second row.
                    if (position == 0) {
                        return 3;
                    }
                    return 1;
                }
            });
            int pdSize = DensityUtil2.dp(6.0F);
            recyclerView.setPadding(pdSize, pdSize, pdSize, 0);
        }

        recyclerView.setLayoutManager(layoutManager);
        adapter.setItemClickListener((position, item, view) -> onLeaderClick(position, item, view));
    }

    /**
     * Static, so it keeps no fragment state. Any item that is not a LeaderBean is ignored.
     */
    public static void onLeaderClick(int position, Object item, View view) {
        if (item instanceof LeaderBean) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("LEADER_DATA", (LeaderBean) item);
            RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
        }
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows the loading state before the refresh so the first request has a visible indicator.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Posted on every refresh, even before the data request has answered.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        getData();
    }

    public void getData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // channelId comes from the base fragment; listType selects which list the presenter asks
        // for.
        presenter.requestLeaderList(channelId, listType);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        if (AppThemeInstance.getInstance().getLeaderStyle() == 1) {
            return new DividerDecorationBuilder.DividerBuilder(context).drawable(R.drawable.divider_news_list).showLastDivider().build();
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 5) {
            return new DividerDecorationBuilder.DividerBuilder(context).color(R.color.transparent).size(DensityUtil2.dp(14.0F)).showLastDivider().build();
        }
        int spacingDp = DensityUtil2.dp(7.0F);
        int edgeDp = DensityUtil2.dp(8.0F);
        return new SpacingItemDecoration(spacingDp, edgeDp);
    }

    @Override
    public void handleError(boolean refresh, String errorCode, int status, String statusInfo) {
        // Ends the loading and refresh states so the list is not stuck spinning, then shows
        // statusInfo as a toast.
        refreshHelper.hideLoading();
        refreshHelper.finishRefresh();
        ToastUtils2.show(statusInfo);
    }

    @Override
    public void handleLeaderList(LeaderListResult data) {
        refreshHelper.hideLoading();
        refreshHelper.finishRefresh();
        hideEmptyLayout();
        List<LeaderBean> leaderBeans = data.getList();
        // An empty or null list changes nothing on a load-more. On a refresh it clears the
        // adapter, and shows the no-content view only if the count is then 0.
        if (leaderBeans == null || leaderBeans.isEmpty()) {
            if (isRefresh) {
                adapter.clearData();
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
            return;
        }
        // Passes isRefresh along with the items so the adapter can tell a refresh from a further
        // page.
        adapter.resetAndAddAll(isRefresh, leaderBeans);
    }

    @Override
    public void handleChannelType(int firstId) {
        // Hands the first channel id to LeaderViewHelper together with this fragment.
        LeaderViewHelper.showLeaderPosition(this, firstId);
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // The cast throws if a presenter of another class is passed in.
        this.presenter = (LeaderListPresenter) presenter;
    }
}
