/*
 * Binds a news-list card that shows a horizontal strip of leader entries, using one of three
 * styles chosen on each bind. bindData picks a picture style when GlobalState.getValue() is 1,
 * otherwise a card style when EditionChecks.isEditionXOrT() is true, and otherwise a list style,
 * and sets the row background to match. Each style lays the RecyclerView out as a single sideways
 * row and adds spacing once. It reuses the attached adapter when that adapter already has the
 * style's type, replaces it otherwise, and then loads the entity's LeaderBean list. Tapping an
 * entry opens the leader detail route with the leader and, when known, the list's channel, then
 * reports the click.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.LeaderCardAdapter;
import app.news.adapter.LeaderListCardAdapter;
import app.news.adapter.LeaderPictureAdapter;
import app.news.adapter.NewsListAdapter2;

import advert.EditionChecks;

import click.guard.DensityUtils;
import click.guard.GlobalState;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import router.RouterHelper;

import statistics.StatisticsManager;

import java.util.List;

import decoration.SpaceItemDecoration;

public class LeaderCardHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {

    public LeaderCardHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Card style: shows the top bar with its own more link, and uses LeaderCardAdapter with 14dp
     * and 12dp spacing.
     */
    private void bindStyle2(final XYBaseViewHolder holder, NewsItemBean entity) {
        LinearLayout ll_top = holder.getView(R.id.ll_top);
        ll_top.setVisibility(View.VISIBLE);
        TextView tv_more = holder.getView(R.id.tv_more);
        // Opens a channel identified only by its alias; the ChannelBean built here carries no id
        // or name.
        tv_more.setOnClickListener(v -> {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("mmpoliticalleader");
            AppNavigator.openChannel(holder.getContext(), channelBean);
        });
        // The more link is shown only while GlobalState.isEnabled() is true, though its listener
        // is set in either case.
        tv_more.setVisibility(GlobalState.isEnabled() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        // A GridLayoutManager with one span in HORIZONTAL orientation places every item in a
        // single row that scrolls sideways; a new manager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, RecyclerView.HORIZONTAL, false));
        // Only the first bind of this RecyclerView adds spacing; without the check each rebind of
        // a recycled row would add another decoration and widen the gaps.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(
                    (int) DensityUtils.dp2px(holder.getContext(), 14),
                    (int) DensityUtils.dp2px(holder.getContext(), 12)
            ));
        }
        List<LeaderBean> beans = entity.getLeaderCardBeans();
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        // Any attached adapter that is not a LeaderCardAdapter is replaced. The instanceof test
        // therefore chooses between building a fresh adapter with its click listener and reusing
        // the attached one.
        if (recyclerViewAdapter == null || !(recyclerViewAdapter instanceof LeaderCardAdapter)) {
            LeaderCardAdapter leaderCardAdapter = new LeaderCardAdapter(holder.getContext());
            leaderCardAdapter.setItemClickListener((pos, item, view) -> {
                Bundle bundle = new Bundle();
                LeaderBean bean = (LeaderBean) item;
                bundle.putParcelable("LEADER_DATA", bean);

                // When the list adapter has no channel, the report gets an empty id and name, and
                // the bundle has no CHANNEL_DATA entry.
                String channelId = "";
                String channelName = "";
                if (getAdapter().getChannel() != null) {
                    ChannelBean channelBean = getAdapter().getChannel();
                    bundle.putParcelable("CHANNEL_DATA", channelBean);
                    channelId = channelBean.getId();
                    channelName = channelBean.getName();
                }

                RouterHelper.getInstance().build("/main/LeaderDetailActivity")
                        .with(bundle).navigation();
                StatisticsManager.getInstance().reportContentClick(bean.getId(), bean.getLeaderName(), channelId, channelName);
            });
            recyclerView.setAdapter(leaderCardAdapter);
            // The column count follows the list size: 5 leaders give 5, and a null list gives 0.
            leaderCardAdapter.setColumnCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        } else if (recyclerViewAdapter instanceof LeaderCardAdapter) {
            // The reused adapter keeps the listener it was created with. That listener reads
            // getAdapter().getChannel() at tap time, so it still reports the current channel; only
            // the column count and list change here.
            LeaderCardAdapter leaderCardAdapter = (LeaderCardAdapter) recyclerViewAdapter;
            leaderCardAdapter.setColumnCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        }
    }

    /**
     * List style: hides the top bar, uses fl_more as the more link, and uses LeaderListCardAdapter
     * with 10dp and 12dp spacing. The remaining steps match bindStyle2.
     */
    private void bindStyle0(final XYBaseViewHolder holder, NewsItemBean entity) {
        LinearLayout ll_top = holder.getView(R.id.ll_top);
        ll_top.setVisibility(View.GONE);
        View fl_more = holder.getView(R.id.fl_more);
        fl_more.setOnClickListener(v -> {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("mmpoliticalleader");
            AppNavigator.openChannel(holder.getContext(), channelBean);
        });
        fl_more.setVisibility(GlobalState.isEnabled() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, RecyclerView.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(
                    (int) DensityUtils.dp2px(holder.getContext(), 10),
                    (int) DensityUtils.dp2px(holder.getContext(), 12)
            ));
        }
        List<LeaderBean> beans = entity.getLeaderCardBeans();
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        // Replaced unless the attached adapter is already a LeaderListCardAdapter, so switching
        // from another style builds a new one with its own click listener.
        if (recyclerViewAdapter == null || !(recyclerViewAdapter instanceof LeaderListCardAdapter)) {
            LeaderListCardAdapter leaderCardAdapter = new LeaderListCardAdapter(holder.getContext());
            leaderCardAdapter.setItemClickListener((pos, item, view) -> {
                Bundle bundle = new Bundle();
                LeaderBean bean = (LeaderBean) item;
                bundle.putParcelable("LEADER_DATA", bean);

                String channelId = "";
                String channelName = "";
                if (getAdapter().getChannel() != null) {
                    ChannelBean channelBean = getAdapter().getChannel();
                    bundle.putParcelable("CHANNEL_DATA", channelBean);
                    channelId = channelBean.getId();
                    channelName = channelBean.getName();
                }

                RouterHelper.getInstance().build("/main/LeaderDetailActivity")
                        .with(bundle).navigation();

                StatisticsManager.getInstance().reportContentClick(bean.getId(), bean.getLeaderName(), channelId, channelName);
            });
            recyclerView.setAdapter(leaderCardAdapter);
            // Same size rule as the card style: the column count equals the number of leaders, or
            // 0 for a null list.
            leaderCardAdapter.setColumnCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        } else if (recyclerViewAdapter instanceof LeaderListCardAdapter) {
            LeaderListCardAdapter leaderCardAdapter = (LeaderListCardAdapter) recyclerViewAdapter;
            leaderCardAdapter.setColumnCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        }
    }

    /**
     * Picture style: follows the same layout steps as bindStyle0, but uses LeaderPictureAdapter,
     * whose size is set through setSpanCount instead of setColumnCount.
     */
    private void bindStylePicture(final XYBaseViewHolder holder, NewsItemBean entity) {
        LinearLayout ll_top = holder.getView(R.id.ll_top);
        ll_top.setVisibility(View.GONE);
        View fl_more = holder.getView(R.id.fl_more);
        fl_more.setOnClickListener(v -> {
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("mmpoliticalleader");
            AppNavigator.openChannel(holder.getContext(), channelBean);
        });
        fl_more.setVisibility(GlobalState.isEnabled() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, RecyclerView.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(
                    (int) DensityUtils.dp2px(holder.getContext(), 10),
                    (int) DensityUtils.dp2px(holder.getContext(), 12)
            ));
        }
        List<LeaderBean> beans = entity.getLeaderCardBeans();
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        if (recyclerViewAdapter == null || !(recyclerViewAdapter instanceof LeaderPictureAdapter)) {
            LeaderPictureAdapter leaderCardAdapter = new LeaderPictureAdapter(holder.getContext());
            leaderCardAdapter.setItemClickListener((pos, item, view) -> {
                Bundle bundle = new Bundle();
                LeaderBean bean = (LeaderBean) item;
                bundle.putParcelable("LEADER_DATA", bean);

                String channelId = "";
                String channelName = "";
                if (getAdapter().getChannel() != null) {
                    ChannelBean channelBean = getAdapter().getChannel();
                    bundle.putParcelable("CHANNEL_DATA", channelBean);
                    channelId = channelBean.getId();
                    channelName = channelBean.getName();
                }

                RouterHelper.getInstance().build("/main/LeaderDetailActivity")
                        .with(bundle).navigation();
                StatisticsManager.getInstance().reportContentClick(bean.getId(), bean.getLeaderName(), channelId, channelName);
            });
            recyclerView.setAdapter(leaderCardAdapter);
            // The span count follows the list size, 0 when the list is null.
            leaderCardAdapter.setSpanCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        } else if (recyclerViewAdapter instanceof LeaderPictureAdapter) {
            LeaderPictureAdapter leaderCardAdapter = (LeaderPictureAdapter) recyclerViewAdapter;
            leaderCardAdapter.setSpanCount(beans != null ? beans.size() : 0);
            leaderCardAdapter.setList(beans);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean entity, int pos) {
        // The picture style is checked before the edition test and returns early, so its
        // transparent background is not overwritten below.
        if (GlobalState.getValue() == 1) {
            bindStylePicture(holder, entity);
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        // The background is set in each branch: the card style uses the card color resource and
        // the list style a transparent one. A recycled row therefore does not keep the previous
        // style's background.
        if (EditionChecks.isEditionXOrT()) {
            holder.rootView.setBackgroundResource(R.color.color_card_bg);
            bindStyle2(holder, entity);
        } else {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            bindStyle0(holder, entity);
        }
    }
}
