/*
 * Binds one on-demand category: its title, a "more" link and a two-column grid of its programs
 * filled by a new ChoiceChannelAdapter. Each bind stores the new adapter and the row's
 * RecyclerView in fields, and initRecycleView must run after both are set because it reads them.
 * Tapping a program opens either the live detail or the on-demand detail screen, then posts an
 * AddCountEvent. The adapter's selected index is passed as RTFType to every screen opened here.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rtf.adapter.ChoiceChannelAdapter;
import app.rtf.adapter.VodCategoryAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;

import click.guard.DensityUtil2;

import decoration.SpaceItemDecoration;

import advert.EditionChecks;

public class RftVodCategoryHolder extends BaseVideoListAdapter<VodCategoryAdapter, XYBaseViewHolder, VodCategoryListResult> {
    private ChoiceChannelAdapter mAdapter;
    private RecyclerView vodRecycleView;

    public RftVodCategoryHolder(VodCategoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodCategoryListResult item, int position) {
        // A null item leaves the row as it was, with no adapter, text or listener updated.
        if (item != null) {
            mAdapter = new ChoiceChannelAdapter(holder.getContext());
            vodRecycleView = (RecyclerView) holder.getView(R.id.rv_vod_category);
            holder.setTextOrHide(R.id.tv_channel_name, item.getCategory());
            if(getAdapter().getItemCount() == 1) {
                //只有一个分类时，查看更多隐藏
                holder.setViewVisibility(R.id.vod_channel_more, View.GONE);
            }else{
                //查看更多只有当节目有8个及以上才会显示

                holder.setViewVisibility(R.id.vod_channel_more, item.getTotal() >= 8 ? View.VISIBLE : View.GONE);
            }

            initRecycleView(holder);
            // Runs after initRecycleView, so the list goes into the adapter the grid is already
            // showing.
            mAdapter.resetAndAddAll(true, item.getProgramList());

            // The listener captures this bind's item, so the route gets this category's id and
            // title.
            holder.setOnClickListener2(R.id.vod_channel_more, v -> {
                Bundle parameters = new Bundle();
                parameters.putString("categoryId", item.getCategoryId());
                parameters.putInt("RTFType", getAdapter().getSelectedIndex());
                parameters.putString("title", item.getCategory());
                AppNavigator.navigateTo("/rft/RftVodMoreActivity", parameters);
            });
        }
    }

    private void initRecycleView(XYBaseViewHolder holder) {

        // A new layout manager and the new adapter replace the previous ones on every bind.
        GridLayoutManager mLayoutManager = new GridLayoutManager(holder.getContext(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        vodRecycleView.setLayoutManager(mLayoutManager);

        vodRecycleView.setAdapter(mAdapter);
        // a recycled holder keeps its RecyclerView, so the spacing is added only once
        if (vodRecycleView.getItemDecorationCount() == 0) {
            vodRecycleView.addItemDecoration(
                    new SpaceItemDecoration(DensityUtil2.dp2px(5)));//GridView item间距
        }
        mAdapter.setItemClickListener((position, item, view) -> {
            ProgramBean program = (ProgramBean) item;
            // Only an isLiving value of exactly 1 opens the live screen, keyed by channel id.
            // Every other value opens the on-demand detail with the program's fields.
            if(1 == program.getIsLiving()){
                Bundle bundle = new Bundle();
                bundle.putString("channelId", program.getChannelId());
                bundle.putInt("RTFType", getAdapter().getSelectedIndex());
                AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
            }else {

                Bundle parameters = new Bundle();
                parameters.putString("channelId", program.getChannelId());
                parameters.putString("programId", program.getId());
                parameters.putString("programCover", program.getCover());
                parameters.putInt("RTFType", getAdapter().getSelectedIndex());
                parameters.putString("programName", program.getProgramName());
                parameters.putString("share_url", program.getShareUrl());
                parameters.putString("roomId", program.getRoomId());
                parameters.putInt("chatRoomType", program.getChatRoomType());
                parameters.putInt("chatType", program.getChatType());
                // The on-demand route is looked up from the selected index, so the same tap can
                // open different screens depending on that index.
                AppNavigator.navigateTo(EditionChecks.getVodDetailPath(getAdapter().getSelectedIndex()), parameters);
            }
            // The count event is posted after navigation in both branches. Selected index 2 sends
            // 26, and any other index sends 27.
            if(2 == getAdapter().getSelectedIndex()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(program.getId(), 26, 0));
            }else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(program.getId(), 27, 0));
            }
        });
    }
}
